/*
 * Adapts one-argument callbacks for collection helpers, Room setup and the tag editor. The kind
 * fixed at construction chooses how invoke treats its argument and the captured object. Each
 * branch casts both values to the types it expects, so a mismatched pair fails with
 * ClassCastException only when invoke runs.
 */
package db

import android.content.Intent
import androidx.compose.runtime.n0_2
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.y_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valroren.dice.activity.TagEditActivity

// Shared callback: `kind` picks which behaviour runs on the captured value.
class ActionDispatcher : Function1<Any?, Any?> {

    @JvmField
    val kind: Int
    @JvmField
    val captured: Any?

    constructor(action: Function0<*>) {
        this.kind = 0
        this.captured = action
    }

    constructor(kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> return (captured as Function0<*>).invoke()
            1 -> {
                // Splits an indexed element so the captured predicate receives the index and the
                // item as two arguments; for example, IndexedValue(2, "a") becomes (2, "a").
                val pair = value as IndexedValue<*>
                val idx = pair.index
                val item = pair.value
                return (captured as Function2<Any?, Any?, Boolean>).invoke(idx, item)
            }
            2 -> {
                val db = value as SupportSQLiteDatabase
                (captured as y_2).i_2 = db
                return unit
            }
            3 -> {
                value as DatabaseConfiguration
                captured as RoomDatabase
                throw NotImplementedError()
            }
            4 -> {
                value as SQLiteConnection
                (captured as Function0<*>).invoke()
                return unit
            }
            // Returns the chosen tag ids to the activity's caller under selected_tag_ids as a long
            // array, with result code -1, which is Activity.RESULT_OK.
            5 -> {
                val ids = value as List<Long>
                val activity = captured as TagEditActivity
                val intent = Intent()
                intent.putExtra("selected_tag_ids", ids.toLongArray())
                activity.setResult(-1, intent)
                return unit
            }
            6 -> {
                val text = value as String
                (captured as n0_2<String>).setValue(text)
                return unit
            }
            7 -> {
                // Renders one element of a collection's text form, and prints a placeholder
                // instead of recursing when the collection contains itself.
                return if (value === captured) "(this Collection)" else value.toString()
            }
            else -> {
                // Renders a map entry as key=value, and shows either side that is the map itself
                // as a placeholder so printing does not recurse forever.
                val entry = value as MutableMap.MutableEntry<*, *>
                val map = captured
                val sb = StringBuilder()
                val key = entry.key
                sb.append(if (key === map) "(this Map)" else key.toString())
                sb.append('=')
                val v = entry.value
                sb.append(if (v === map) "(this Map)" else v.toString())
                return sb.toString()
            }
        }
    }
}
