/*
 * Runs one of eight fixed statements against the turntable tables, chosen by mode and
 * parameterised by the single key. Reads return a TurntableDataEntity or null, a list of entities,
 * a list of ids or a nullable Int, while the delete modes return Unit. Every branch prepares its
 * statement on the passed SQLiteConnection and closes it in finally, so the statement is released
 * even if binding or reading throws. What key means depends on the mode: a turntable id, a tag id
 * or a history TABLE_ID.
 */
package app.turntable.db

import androidx.room.util.getColumnIndexOrThrow
import app.function.Func1
import androidx.sqlite.SQLiteConnection
import app.turntable.entity.TurntableDataEntity

internal class TurntableQueryCallable(
    private val key: Long,
    private val mode: Int,
) : Func1 {
    override fun invoke(p: Any?): Any? {
        val connection = p as SQLiteConnection
        return when (mode) {
            // Mode 0: key is a turntable _id; returns the matching row as an entity, or null when
            // step finds no row.
            0 -> {
                val sql = "SELECT * FROM TURNTABLE_DATA_ENTITY WHERE _id = ? LIMIT 1"
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    // Indexes are resolved by name, so a renamed or missing column throws here
                    // before any row is read.
                    val _columnDbId = getColumnIndexOrThrow(statement, "_id")
                    val _columnJson = getColumnIndexOrThrow(statement, "JSON")
                    val _columnCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
                    val _columnUpdateAt = getColumnIndexOrThrow(statement, "updateAt")
                    val _columnOrder = getColumnIndexOrThrow(statement, "order")
                    val _result = if (statement.step()) {
                        val _tmpDbId: Long?
                        if (statement.isNull(_columnDbId)) {
                            _tmpDbId = null
                        } else {
                            _tmpDbId = statement.getLong(_columnDbId)
                        }
                        val _tmpJson: String?
                        if (statement.isNull(_columnJson)) {
                            _tmpJson = null
                        } else {
                            _tmpJson = statement.getText(_columnJson)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = statement.getLong(_columnCreatedAt)
                        val _tmpUpdateAt: Long
                        _tmpUpdateAt = statement.getLong(_columnUpdateAt)
                        val _tmpOrder: Int
                        // order is read as a Long and narrowed with toInt, which keeps only the
                        // low 32 bits, so 4294967297 would become 1.
                        _tmpOrder = statement.getLong(_columnOrder).toInt()
                        TurntableDataEntity(_tmpDbId, _tmpJson, _tmpCreatedAt, _tmpUpdateAt, _tmpOrder)
                    } else {
                        null
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Mode 1: key is a tag id. The inner join keeps only turntables linked to that tag,
            // ordered by the link's sortOrder and then by _id to break ties. For example, links
            // with sortOrder 2, 0 and 0 on turntables 9, 5 and 3 come back as 3, 5, 9.
            1 -> {
                val sql = """
        SELECT TURNTABLE_DATA_ENTITY.*
        FROM TURNTABLE_DATA_ENTITY
        INNER JOIN turntable_tags
            ON TURNTABLE_DATA_ENTITY._id = turntable_tags.turntableId
            AND turntable_tags.tagId = ?
        ORDER BY turntable_tags.sortOrder ASC, TURNTABLE_DATA_ENTITY._id ASC
        """
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    val _columnDbId = getColumnIndexOrThrow(statement, "_id")
                    val _columnJson = getColumnIndexOrThrow(statement, "JSON")
                    val _columnCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
                    val _columnUpdateAt = getColumnIndexOrThrow(statement, "updateAt")
                    val _columnOrder = getColumnIndexOrThrow(statement, "order")
                    // An empty list, not null, is returned when the tag has no linked turntables.
                    val _result: MutableList<TurntableDataEntity> = mutableListOf()
                    while (statement.step()) {
                        val _item: TurntableDataEntity
                        val _tmpDbId: Long?
                        if (statement.isNull(_columnDbId)) {
                            _tmpDbId = null
                        } else {
                            _tmpDbId = statement.getLong(_columnDbId)
                        }
                        val _tmpJson: String?
                        if (statement.isNull(_columnJson)) {
                            _tmpJson = null
                        } else {
                            _tmpJson = statement.getText(_columnJson)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = statement.getLong(_columnCreatedAt)
                        val _tmpUpdateAt: Long
                        _tmpUpdateAt = statement.getLong(_columnUpdateAt)
                        val _tmpOrder: Int
                        _tmpOrder = statement.getLong(_columnOrder).toInt()
                        _item = TurntableDataEntity(_tmpDbId, _tmpJson, _tmpCreatedAt, _tmpUpdateAt, _tmpOrder)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Mode 2: key is a history TABLE_ID; removes every history row for that id in one
            // statement.
            2 -> {

                val sql = "DELETE FROM TURNTABLE_HISTORY_ENTITY WHERE TABLE_ID = ?"
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Mode 3: like mode 1, but returns only the turntable ids, in the same
            // sortOrder-then-id order, without loading the rows.
            3 -> {

                val sql =
                    "SELECT turntableId FROM turntable_tags WHERE tagId = ? ORDER BY sortOrder ASC, turntableId ASC"
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    val _result: MutableList<Long> = mutableListOf()
                    while (statement.step()) {
                        val _item: Long
                        // Column 0 is the single selected column, turntableId.
                        _item = statement.getLong(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Mode 4: key is a turntable id. Returns its linked tag ids sorted by tag name with
            // Android's LOCALIZED collation, with tagId breaking ties. Links whose tag row is
            // absent are dropped by the inner join.
            4 -> {

                val sql = """
        SELECT turntable_tags.tagId
        FROM turntable_tags
        INNER JOIN tags ON tags.id = turntable_tags.tagId
        WHERE turntable_tags.turntableId = ?
        ORDER BY tags.name COLLATE LOCALIZED ASC, turntable_tags.tagId ASC
        """
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    val _result: MutableList<Long> = mutableListOf()
                    while (statement.step()) {
                        val _item: Long
                        _item = statement.getLong(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    statement.close()
                }

            }

            // Mode 5: key is a tag id; returns the largest sortOrder among its links as an Int, so
            // orders 0, 3 and 7 give 7.
            5 -> {

                val sql = "SELECT MAX(sortOrder) FROM turntable_tags WHERE tagId = ?"
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    val _result = if (statement.step()) {
                        // MAX over zero rows still yields one row holding NULL, so a tag with no
                        // links returns null from this branch.
                        if (statement.isNull(0)) {
                            null
                        } else {
                            statement.getLong(0).toInt()
                        }
                    } else {
                        null
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Mode 6: key is a turntable id; removes all its tag links, leaving the tags and
            // turntable rows in place.
            6 -> {
                val sql = "DELETE FROM turntable_tags WHERE turntableId = ?"
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit

            }

            else -> {
                // Fallback for mode 7 and any other value: key is a tag id; removes every link to
                // that tag.
                val sql = "DELETE FROM turntable_tags WHERE tagId = ?"
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindLong(_argIndex, key)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit

            }
        }
    }
}
