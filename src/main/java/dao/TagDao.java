package dao;

import androidx.room.RoomDatabase;

import app.turntable.db.EntityInsertAdapter;

/**
 * The DAO of `turntable_tags`, the links between turntables and tags.
 */
public final class TagDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter(4);

    public TagDao(RoomDatabase database) {
        this.database = database;
    }
}
