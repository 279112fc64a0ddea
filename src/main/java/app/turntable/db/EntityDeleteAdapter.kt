/*
 * Builds and binds single-row DELETE statements for Room, with the constructor's mode picking the
 * target. Mode 0 deletes from tags by id, and any other value deletes from TURNTABLE_DATA_ENTITY
 * by _id. createQuery and bind must agree, because bind fills the one placeholder the chosen query
 * declares.
 */
package app.turntable.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.turntable.entity.TagEntity
import app.turntable.entity.TurntableDataEntity

internal class EntityDeleteAdapter(private val mode: Int) : EntityDeleteOrUpdateAdapter<Any?>() {
    override fun bind(statement: SQLiteStatement, entity: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the entity's type does not match the mode.
                entity as TagEntity
                // A null dbId binds NULL, and `id = NULL` is never true in SQL, so no row is
                // deleted.
                if (entity.dbId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.dbId)
                }
            }

            else -> {
                entity as TurntableDataEntity
                if (entity.dbId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.dbId!!)
                }
            }
        }
    }

    override fun createQuery(): String {
        return when (mode) {
            0 -> {
                "DELETE FROM `tags` WHERE `id` = ?"
            }

            else -> {
                "DELETE FROM `TURNTABLE_DATA_ENTITY` WHERE `_id` = ?"
            }
        }

    }
}
