// Minified name of Room's SQLiteStatementUtil (getColumnIndexOrThrow as x).
package N4;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class a_2 {
    public static int x(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
