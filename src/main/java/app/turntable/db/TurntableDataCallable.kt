/*
 * Runs one turntable data insert on the given connection, with mode picking the dao adapter. Mode
 * 0 inserts and returns Unit, 1 uses insertAbortAdapter, and any other value uses
 * insertReplaceAdapter, returning insertAndReturnId's result.
 */
package app.turntable.db

import app.function.Func1
import androidx.sqlite.SQLiteConnection
import app.turntable.entity.TurntableDataEntity

internal class TurntableDataCallable(
    private val dao: TurntableDao,
    private val entity: TurntableDataEntity,
    private val mode: Int,
) : Func1 {

    override fun invoke(p: Any?): Any? {
        val connection = p as SQLiteConnection
        return when (mode) {
            0 -> {
                dao.insertAdapter.insert(connection, entity)
                Unit
            }

            1 -> {
                dao.insertAbortAdapter.insertAndReturnId(connection, entity)

            }

            else -> {
                dao.insertReplaceAdapter.insertAndReturnId(connection, entity)
            }
        }
    }
}
