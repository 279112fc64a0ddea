/*
 * Holds the Room database and a row insert adapter, so other code can run history statements
 * against them.
 */
package dao;

import androidx.room.RoomDatabase;

import app.turntable.db.EntityInsertAdapter;

/**
 * The DAO of `TURNTABLE_HISTORY_ENTITY`.
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter(3);

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
