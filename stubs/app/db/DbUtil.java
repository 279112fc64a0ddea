// Room's getColumnIndexOrThrow under a helper name that the DAO callables use.
package app.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class DbUtil {
    private DbUtil() {
    }

    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
