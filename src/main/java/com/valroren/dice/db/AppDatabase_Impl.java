/*
 * Gives Room the version 6 schema and the four DAO objects of AppDatabase. The open delegate holds
 * the SQL that creates or drops the four tables and starts invalidation tracking when a connection
 * opens. The tracker and clearAllTables name the same four tables. Each DAO getter builds its
 * object lazily, once, and caches it.
 */
package com.valroren.dice.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.turntable.db.TagDataSource;
import app.turntable.db.TurntableDao;

import dao.TagDao;

import dao.HistoryDao;

import java.util.HashMap;

/**
 * The schema and DAOs of AppDatabase, in the form Room's builder looks up by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "dice-schema-6";

    /**
     * Volatile, so a DAO built under the lock in its getter is fully visible to threads that read
     * it without the lock.
     */
    private volatile TagDataSource tagDataSource;
    private volatile TurntableDao turntableDao;
    private volatile TagDao tagDao;
    private volatile HistoryDao historyDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Room compares version 6 with the file's stored version to decide whether to create,
        // migrate or open the database as it is.
        return new RoomOpenDelegate(6, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // The unique index on name means inserting a second tag with an existing name hits
                // a constraint.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TURNTABLE_DATA_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `JSON` TEXT, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `order` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TURNTABLE_HISTORY_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `TABLE_ID` INTEGER, `TABLE_NAME` TEXT, `TEXT` TEXT, `TIMESTAMP` INTEGER NOT NULL)");
                // The composite key allows each tag at most once per turntable, with sortOrder
                // kept for each link.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `turntable_tags` (`turntableId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`turntableId`, `tagId`))");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tags`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TURNTABLE_DATA_ENTITY`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TURNTABLE_HISTORY_ENTITY`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `turntable_tags`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Hooks the tracker to the opened connection, so writes to the tracked tables
                // reach observers.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views. The names must match the tables
        // created above for their changes to be tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "tags", "TURNTABLE_DATA_ENTITY", "TURNTABLE_HISTORY_ENTITY", "turntable_tags");
    }

    @Override
    public void clearAllTables() {
        // false tells Room that no table has foreign keys.
        performClear(false, "tags", "TURNTABLE_DATA_ENTITY", "TURNTABLE_HISTORY_ENTITY", "turntable_tags");
    }

    @Override
    public TagDataSource tagsDao() {
        // The lock and second check keep two threads from both building one. Later calls return
        // the cached object without locking.
        if (tagDataSource == null) {
            synchronized (this) {
                if (tagDataSource == null) {
                    tagDataSource = new TagDataSource(this);
                }
            }
        }
        return tagDataSource;
    }

    @Override
    public TurntableDao turntableDao() {
        if (turntableDao == null) {
            synchronized (this) {
                if (turntableDao == null) {
                    turntableDao = new TurntableDao(this);
                }
            }
        }
        return turntableDao;
    }

    @Override
    public TagDao turntableTagsDao() {
        if (tagDao == null) {
            synchronized (this) {
                if (tagDao == null) {
                    tagDao = new TagDao(this);
                }
            }
        }
        return tagDao;
    }

    @Override
    public HistoryDao historyDao() {
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDao(this);
                }
            }
        }
        return historyDao;
    }
}
