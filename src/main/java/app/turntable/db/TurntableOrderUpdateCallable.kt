/*
 * Sets the order column of one TURNTABLE_DATA_ENTITY row, matched by _id, on the connection passed
 * in and returns Unit.
 */
package app.turntable.db

import app.function.Func1
import androidx.sqlite.SQLiteConnection

internal class TurntableOrderUpdateCallable(
    private val order: Int, private val turntableId: Long,
) : Func1 {
    override fun invoke(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val sql = "UPDATE TURNTABLE_DATA_ENTITY SET `order` = ? WHERE _id = ?"
        val statement = connection.prepare(sql)
        try {
            var _argIndex = 1
            statement.bindLong(_argIndex, order.toLong());
            _argIndex = 2
            statement.bindLong(_argIndex, turntableId);
            // A single step runs the UPDATE; an id with no matching row changes nothing and raises
            // no error.
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
