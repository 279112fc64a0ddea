package app.turntable.entity

/**
 * Row of `tags`. A null dbId is bound as NULL for the id column on insert.
 */
class TagEntity(
    val dbId: Long?,
    val name: String,
    val createdAt: Long,
    val updateAt: Long,
)
