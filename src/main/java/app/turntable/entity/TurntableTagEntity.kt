package app.turntable.entity

/**
 * Row of `turntable_tags`: links a turntable to a tag, sortOrder placing it among the tag's turntables.
 */
class TurntableTagEntity(
    @JvmField val turntableId: Long,
    @JvmField val tagId: Long,
    @JvmField val sortOrder: Long,
)
