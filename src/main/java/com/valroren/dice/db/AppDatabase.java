/*
 * Abstract Room database that exposes four DAOs and static migrations from 1 to 2, 2 to 3, 3 to 4
 * and 5 to 6. execute hands a task to Room's query executor instead of running it on the calling
 * thread.
 */
package com.valroren.dice.db;

import dao.HistoryDao;

import app.turntable.db.TagDataSource;
import app.turntable.db.TurntableDao;

import androidx.collection.LruCache;
import androidx.room.RoomDatabase;

import dao.TagDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Holds at most 20 entries, since LruCache counts each entry as size 1 unless sizeOf is
     * overridden.
     */
    public static final LruCache<Object, Object> cache;
    public static final Migration MIGRATION_1_2;
    public static final Migration MIGRATION_2_3;
    public static final Migration MIGRATION_3_4;
    public static final Migration MIGRATION_5_6;
    /**
     * volatile makes a write from one thread visible to readers on other threads.
     */
    public static volatile AppDatabase instance;

    public abstract TagDataSource tagsDao();

    public abstract TurntableDao turntableDao();

    public abstract TagDao turntableTagsDao();

    public abstract HistoryDao historyDao();

    public void execute(Runnable task) {
        getQueryExecutor().execute(task);
    }

    static {
        cache = new LruCache<>(20);
        MIGRATION_1_2 = new Migration(1, 2, 0);
        MIGRATION_2_3 = new Migration(2, 3, 1);
        MIGRATION_3_4 = new Migration(3, 4, 2);
        MIGRATION_5_6 = new Migration(5, 6, 3);
    }
}
