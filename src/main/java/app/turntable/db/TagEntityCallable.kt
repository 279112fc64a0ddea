/*
 * Runs one tag insert on the given connection through the TagDataSource's adapters, with mode
 * choosing between the plain insert adapter and the adapter that returns an insert result.
 */
package app.turntable.db

import app.function.Func1
import androidx.sqlite.SQLiteConnection
import app.turntable.entity.TagEntity

internal class TagEntityCallable(
    private val dao: TagDataSource,
    private val entity: TagEntity,
    private val mode: Int,
) : Func1 {


    /**
     * Mode 0 inserts and yields Unit. Any other mode returns whatever
     * insertAndGetIdAdapter.insertAndReturnId returns.
     */
    override fun invoke(p: Any?): Any? {
        // The argument must be an SQLiteConnection; otherwise the cast throws.
        val connection = p as SQLiteConnection
        return when (mode) {
            0 -> {
                dao.insertAdapter.insert(connection, entity)
                Unit
            }

            else -> {
                dao.insertAndGetIdAdapter.insertAndReturnId(connection, entity)
            }
        }
    }
}
