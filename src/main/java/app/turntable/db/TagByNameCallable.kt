/*
 * Wraps one name-keyed operation chosen by mode. Mode 0 takes an SQLiteConnection and looks up the
 * first tags row whose name matches exactly, returning it as a TagEntity or null. Any other mode
 * takes a String and combines it with the name.
 */
package app.turntable.db

import androidx.room.util.getColumnIndexOrThrow
import app.function.Func1
import androidx.sqlite.SQLiteConnection
import app.turntable.entity.TagEntity

internal class TagByNameCallable(
    private val name: String,
    private val mode: Int,
) : Func1 {

    override fun invoke(p: Any?): Any? {
        return when (mode) {
            0 -> {
                val connection = p as SQLiteConnection
                val sql = "SELECT * FROM tags WHERE name = ? LIMIT 1"
                // The statement is closed in finally, so it is released whether the lookup returns
                // a row, returns null or throws.
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindText(_argIndex, name)
                    // Columns are found by name, so the SELECT * column order does not matter, but
                    // a missing column throws.
                    val _columnDbId = getColumnIndexOrThrow(statement, "id")
                    val _columnName = getColumnIndexOrThrow(statement, "name")
                    val _columnCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
                    val _columnUpdateAt = getColumnIndexOrThrow(statement, "updateAt")
                    // step returns false when no row matched, which yields null.
                    val _result = if (statement.step()) {
                        val _tmpDbId: Long?
                        if (statement.isNull(_columnDbId)) {
                            _tmpDbId = null
                        } else {
                            _tmpDbId = statement.getLong(_columnDbId)
                        }
                        val _tmpName: String
                        _tmpName = statement.getText(_columnName)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = statement.getLong(_columnCreatedAt)
                        val _tmpUpdateAt: Long
                        _tmpUpdateAt = statement.getLong(_columnUpdateAt)
                        TagEntity(_tmpDbId, _tmpName, _tmpCreatedAt, _tmpUpdateAt)
                    } else {
                        null
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            else -> {
                var value = (p as String)
                // With name "rock", an empty input (length 0 < 4) yields "rock", five spaces
                // (length 5) are returned as they are, and "jazz" yields "rockjazz".
                value = if (value.isBlank()) {
                    if (value.length < name.length)
                        name
                    else {
                        value
                    }
                } else {
                    name + value
                }
                value
            }
        }


    }
}
