/*
 * Runs Room reads on tags, turntable data and turntable history over a raw SQLite connection, and
 * also performs the tag editor's add and delete actions. The kind fixed at construction picks the
 * branch of invoke. Each query branch prepares a statement, resolves column indexes by name, steps
 * through rows into entities and closes the statement in a finally block. The turntable data list
 * reads share one row mapper. Tag actions go through TagRepository: adding does a blocking lookup
 * followed by an insert, and deleting hands a delete task to the app database.
 */
package db

import analytics.Analytics
import android.text.TextUtils
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.turntable.db.TagByNameCallable
import app.turntable.db.TagEntityCallable
import app.turntable.entity.TagEntity
import app.turntable.entity.TurntableDataEntity
import app.turntable.entity.TurntableHistoryEntity
import com.valroren.dice.activity.TagEditActivity
import com.valroren.dice.app.App
import java.util.ArrayList
import repository.TagRepository
import task.TagDeleteTask

// Room queries and tag editing callbacks; `kind` selects which one runs.
class TagTurntableDao : Function1<Any?, Any?> {

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(activity: TagEditActivity, kind: Int) : this(kind)

    override fun invoke(input: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Kinds 0 to 2 are small adapters: an iterator over a sequence, the value of an
            // indexed element, and a null test.
            0 -> return (input as Sequence<*>).iterator()
            1 -> return (input as IndexedValue<*>).value
            2 -> return (input == null)
            3 -> {
                val connection = input as SQLiteConnection
                // Tags sort by name under the LOCALIZED collation, and id breaks ties between
                // equal names, so equal names keep a fixed relative order.
                val stmt = connection.prepare("SELECT * FROM tags ORDER BY name COLLATE LOCALIZED ASC, id ASC")
                try {
                    val result = ArrayList<TagEntity>()
                    // Column positions are resolved once before the loop, and
                    // getColumnIndexOrThrow throws if the result lacks a named column.
                    val idIdx = getColumnIndexOrThrow(stmt, "id")
                    val nameIdx = getColumnIndexOrThrow(stmt, "name")
                    val createdIdx = getColumnIndexOrThrow(stmt, "createdAt")
                    val updateIdx = getColumnIndexOrThrow(stmt, "updateAt")
                    while (stmt.step()) {
                        val id = if (stmt.isNull(idIdx)) null else stmt.getLong(idIdx)
                        val name = stmt.getText(nameIdx)
                        val createdAt = stmt.getLong(createdIdx)
                        val updateAt = stmt.getLong(updateIdx)
                        result.add(TagEntity(id, name, createdAt, updateAt))
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            4 -> {
                val connection = input as SQLiteConnection
                // Returns the row with the highest _id, or null when the table is empty because
                // step finds no row.
                val stmt = connection.prepare("SELECT * FROM TURNTABLE_DATA_ENTITY ORDER BY _id DESC LIMIT 1")
                try {
                    var result: TurntableDataEntity? = null
                    val idIdx = getColumnIndexOrThrow(stmt, "_id")
                    val jsonIdx = getColumnIndexOrThrow(stmt, "JSON")
                    val createdIdx = getColumnIndexOrThrow(stmt, "createdAt")
                    val updateIdx = getColumnIndexOrThrow(stmt, "updateAt")
                    val orderIdx = getColumnIndexOrThrow(stmt, "order")
                    if (stmt.step()) {
                        val id = if (stmt.isNull(idIdx)) null else stmt.getLong(idIdx)
                        val json = if (stmt.isNull(jsonIdx)) null else stmt.getText(jsonIdx)
                        val createdAt = stmt.getLong(createdIdx)
                        val updateAt = stmt.getLong(updateIdx)
                        val order = stmt.getLong(orderIdx).toInt()
                        result = TurntableDataEntity(id, json, createdAt, updateAt, order)
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            5 -> {
                val connection = input as SQLiteConnection
                // The order column is quoted because ORDER is an SQL keyword. MAX over an empty
                // table yields one NULL row, and the isNull check turns that row into a null
                // result rather than 0.
                val stmt = connection.prepare("SELECT MAX(`order`) FROM TURNTABLE_DATA_ENTITY")
                try {
                    var result: Int? = null
                    if (stmt.step() && !stmt.isNull(0)) {
                        result = stmt.getLong(0).toInt()
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            // Kinds 6 to 9 differ only in ordering: oldest first, user order, no ORDER BY, and
            // newest first, with _id breaking ties where an order is given.
            6 -> return turntableQuery(input as SQLiteConnection, "SELECT * FROM TURNTABLE_DATA_ENTITY ORDER BY createdAt ASC, _id ASC")
            7 -> return turntableQuery(input as SQLiteConnection, "SELECT * FROM TURNTABLE_DATA_ENTITY ORDER BY `order` ASC, _id ASC")
            8 -> return turntableQuery(input as SQLiteConnection, "SELECT * FROM TURNTABLE_DATA_ENTITY")
            9 -> return turntableQuery(input as SQLiteConnection, "SELECT * FROM TURNTABLE_DATA_ENTITY ORDER BY createdAt DESC, _id DESC")
            10 -> {
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM TURNTABLE_HISTORY_ENTITY")
                try {
                    val result = ArrayList<TurntableHistoryEntity>()
                    val idIdx = getColumnIndexOrThrow(stmt, "_id")
                    val tableIdIdx = getColumnIndexOrThrow(stmt, "TABLE_ID")
                    val tableNameIdx = getColumnIndexOrThrow(stmt, "TABLE_NAME")
                    val textIdx = getColumnIndexOrThrow(stmt, "TEXT")
                    val timestampIdx = getColumnIndexOrThrow(stmt, "TIMESTAMP")
                    while (stmt.step()) {
                        val id = if (stmt.isNull(idIdx)) null else stmt.getLong(idIdx)
                        // History rows accept null ids, table references and text, but the
                        // timestamp is read with getLong without a null check.
                        val tableId = if (stmt.isNull(tableIdIdx)) null else stmt.getLong(tableIdIdx)
                        val tableName = if (stmt.isNull(tableNameIdx)) null else stmt.getText(tableNameIdx)
                        val text = if (stmt.isNull(textIdx)) null else stmt.getText(textIdx)
                        val timestamp = stmt.getLong(timestampIdx)
                        result.add(TurntableHistoryEntity(id, tableId, tableName, text, timestamp))
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            11 -> {
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM TURNTABLE_HISTORY_ENTITY")
                // Removes every history row, and the finally block closes the statement even when
                // step throws.
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return unit
            }
            // Kinds 12 and 13 take a statement the caller has already prepared and bound. Kind 12
            // runs it once and reports whether a row came back. Kind 13 collects the first column
            // of each row, narrowing each long with toInt.
            12 -> return (input as SQLiteStatement).step()
            13 -> {
                val stmt = input as SQLiteStatement
                val builder = mutableListOf<Int>()
                while (stmt.step()) {
                    builder.add(stmt.getLong(0).toInt())
                }
                return builder
            }
            14 -> {
                val rawLabel = input as String
                // The event is logged before any validation, so empty and blank input are counted
                // too.
                Analytics.logEvent("add_tag223")
                val repo = TagRepository.instance
                if (TextUtils.isEmpty(rawLabel)) {
                    return null
                }
                // Trims every char at or below a space, so control chars go too; for example, "
                // Work\n" becomes "Work", and "   " becomes empty and returns null.
                val label = rawLabel.trim { it <= ' ' }
                if (TextUtils.isEmpty(label)) {
                    return null
                }
                val dao = repo.tagDao
                // An existing tag with the same trimmed name is reused, so adding "Work" twice
                // returns the first row instead of inserting a second one. Room's performBlocking
                // takes the flags as isReadOnly and inTransaction: the lookups pass true, false
                // and the insert passes false, true.
                var tag = performBlocking(dao.database, true, false, TagByNameCallable(label, 0)) as TagEntity?
                if (tag == null) {
                    val now = System.currentTimeMillis()
                    val newTag = TagEntity(null, label, now, now)
                    // The number returned by the insert callable is taken as the new row id.
                    val id = (performBlocking(dao.database, false, true, TagEntityCallable(dao, newTag, 1)) as Number).toLong()
                    // A positive id builds the entity locally without another read. Otherwise the
                    // tag is read back by name, and that read can still give null.
                    tag = if (id > 0L) TagEntity(id, label, now, now) else {
                        performBlocking(dao.database, true, false, TagByNameCallable(label, 0)) as TagEntity?
                    }
                }
                return tag
            }
            else -> {
                // Delete branch: a tag whose dbId is null skips the delete task, but the analytics
                // event is still logged for it.
                val tag = input as TagEntity
                val repo = TagRepository.instance
                val dbId = tag.dbId
                if (dbId != null) {
                    val task = TagDeleteTask(repo, 2, tag)
                    App.instance.database.execute(task)
                }
                Analytics.logEvent("delete_tag223")
                return Unit
            }
        }
    }

    /**
     * Maps each row of a TURNTABLE_DATA_ENTITY select to an entity. Callers pass only the SQL, so
     * the result must include _id, JSON, createdAt, updateAt and order, or the index lookup
     * throws. The order value is read as a long and narrowed to Int.
     */
    private fun turntableQuery(connection: SQLiteConnection, sql: String): List<TurntableDataEntity> {
        val stmt = connection.prepare(sql)
        try {
            val result = ArrayList<TurntableDataEntity>()
            val idIdx = getColumnIndexOrThrow(stmt, "_id")
            val jsonIdx = getColumnIndexOrThrow(stmt, "JSON")
            val createdIdx = getColumnIndexOrThrow(stmt, "createdAt")
            val updateIdx = getColumnIndexOrThrow(stmt, "updateAt")
            val orderIdx = getColumnIndexOrThrow(stmt, "order")
            while (stmt.step()) {
                val id = if (stmt.isNull(idIdx)) null else stmt.getLong(idIdx)
                val json = if (stmt.isNull(jsonIdx)) null else stmt.getText(jsonIdx)
                val createdAt = stmt.getLong(createdIdx)
                val updateAt = stmt.getLong(updateIdx)
                val order = stmt.getLong(orderIdx).toInt()
                result.add(TurntableDataEntity(id, json, createdAt, updateAt, order))
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
