/*
 * Holds one tags row: nullable id, name and two Long timestamps.
 */
package app.turntable.entity

class TagEntity(
    @JvmField val dbId: Long?,
    @JvmField val name: String,
    @JvmField val createdAt: Long,
    @JvmField val updateAt: Long,
)
