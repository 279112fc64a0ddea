package app.turntable.db;

import androidx.room.RoomDatabase;

/**
 * The DAO of `tags`.
 */
public final class TagDataSource {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter(0);
    public final EntityInsertAdapter insertAndGetIdAdapter = new EntityInsertAdapter(0);
    public final EntityDeleteAdapter deleteAdapter = new EntityDeleteAdapter(0);

    public TagDataSource(RoomDatabase database) {
        this.database = database;
    }
}
