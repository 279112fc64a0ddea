/*
 * Holds the Room database alongside ready-made insert, insert-abort, insert-replace and delete
 * adapters for turntable data rows; the class runs no queries itself.
 */
package app.turntable.db;

import androidx.room.RoomDatabase;

/**
 * The DAO of `TURNTABLE_DATA_ENTITY`.
 */
public final class TurntableDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter(1);
    public final EntityInsertAdapter insertAbortAdapter = new EntityInsertAdapter(1);
    public final EntityInsertAdapter insertReplaceAdapter = new EntityInsertAdapter(2);
    public final EntityDeleteAdapter deleteAdapter = new EntityDeleteAdapter(1);

    /**
     * The database is only stored here; nothing in this class opens or closes it.
     */
    public TurntableDao(RoomDatabase db) {
        this.db = db;
    }
}
