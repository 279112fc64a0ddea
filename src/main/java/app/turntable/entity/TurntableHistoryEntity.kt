package app.turntable.entity

/**
 * Row of `TURNTABLE_HISTORY_ENTITY`: one spin result of a turntable.
 */
class TurntableHistoryEntity(
    val dbId: Long?,
    val tableId: Long?,
    val tableName: String?,
    val text: String?,
    val timestamp: Long,
)
