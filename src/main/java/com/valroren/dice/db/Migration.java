/*
 * Runs one schema upgrade step for AppDatabase, chosen by variant. Variant 3 uses the same SQL as
 * AppDatabase_Impl's create path, so upgraded and new databases get identical definitions of tags,
 * its name index and turntable_tags.
 */
package com.valroren.dice.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema steps of AppDatabase; variant picks the step. Step 5→6 (variant 3) adds the tag tables.
 */
public final class Migration extends androidx.room.migration.Migration {
    public final int variant;

    public Migration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this step run without error on a database that already has these
        // tables or the index.
        if (variant == 3) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL)");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `turntable_tags` (`turntableId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`turntableId`, `tagId`))");
        }
    }
}
