/*
 * Binds entity fields into Room INSERT statements, where the mode chosen at construction selects
 * both the SQL text and the binding code. Modes 0 and 3 write tags and history rows. Modes 1 and 2
 * share one binder for TURNTABLE_DATA_ENTITY but differ in conflict handling. Any other mode
 * writes a turntable_tags link row. Each bind branch must fill placeholders in the exact column
 * order its createQuery string lists.
 */
package app.turntable.db

import androidx.sqlite.SQLiteStatement
import app.turntable.entity.TagEntity
import app.turntable.entity.TurntableDataEntity
import app.turntable.entity.TurntableHistoryEntity
import app.turntable.entity.TurntableTagEntity

internal class EntityInsertAdapter(private val mode: Int) : androidx.room.EntityInsertAdapter<Any?>() {
    override fun bind(statement: SQLiteStatement, entity: Any?) {

        when (mode) {
            0 -> {
                entity as TagEntity
                if (entity.dbId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.dbId)
                }
                statement.bindText(2, entity.name)
                statement.bindLong(3, entity.createdAt)
                statement.bindLong(4, entity.updateAt)
            }

            // Modes 1 and 2 bind identically; only the conflict clause in createQuery differs
            // between them.
            1, 2 -> {
                entity as TurntableDataEntity
                if (entity.dbId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.dbId!!)
                }
                if (entity.json == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.json!!)
                }
                statement.bindLong(3, entity.createdAt)
                statement.bindLong(4, entity.updateAt)
                // order is an Int widened to Long for binding, so every Int value is stored
                // unchanged.
                statement.bindLong(5, entity.order.toLong())
            }

            3 -> {
                entity as TurntableHistoryEntity
                if (entity.dbId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.dbId)
                }
                if (entity.tableId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, entity.tableId)
                }
                if (entity.tableName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.tableName)
                }
                if (entity.text == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.text)
                }
                statement.bindLong(5, entity.timestamp)
            }

            else -> {
                // This fallback handles every mode other than 0 to 3, so a mode such as 7 also
                // binds a link row.
                entity as TurntableTagEntity
                statement.bindLong(1, entity.turntableId)
                statement.bindLong(2, entity.tagId)
                statement.bindLong(3, entity.sortOrder)
            }
        }
    }

    override fun createQuery(): String {

        return when (mode) {
            // OR IGNORE skips a conflicting tag and inserts nothing. OR ABORT in modes 1 and 3
            // raises an error on a conflict. OR REPLACE deletes the conflicting row before
            // inserting.
            0 -> "INSERT OR IGNORE INTO `tags` (`id`,`name`,`createdAt`,`updateAt`) VALUES (?,?,?,?)"
            1 -> "INSERT OR ABORT INTO `TURNTABLE_DATA_ENTITY` (`_id`,`JSON`,`createdAt`,`updateAt`,`order`) VALUES (?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `TURNTABLE_DATA_ENTITY` (`_id`,`JSON`,`createdAt`,`updateAt`,`order`) VALUES (?,?,?,?,?)"
            3 -> "INSERT OR ABORT INTO `TURNTABLE_HISTORY_ENTITY` (`_id`,`TABLE_ID`,`TABLE_NAME`,`TEXT`,`TIMESTAMP`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `turntable_tags` (`turntableId`,`tagId`,`sortOrder`) VALUES (?,?,?)"

        }
    }
}
