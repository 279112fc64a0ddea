// Minified name of Room's EntityInsertAdapter (insertAndReturnId as execute) and getColumnIndexOrThrow.
package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public abstract class DbUtil extends EntityInsertAdapter<Object> {
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public final long execute(SQLiteConnection connection, Object entity) {
        return insertAndReturnId(connection, entity);
    }
}
