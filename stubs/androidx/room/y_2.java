// Room's connection manager as the minifier left it: only the support database its open callback sets.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class y_2 {
    public SupportSQLiteDatabase i_2;
}
