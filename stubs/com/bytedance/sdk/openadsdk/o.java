// Ad SDK class name that the minifier also gave Room's blocking query runner (DBUtil.performBlocking).
package com.bytedance.sdk.openadsdk;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public class o {
    public static Object K(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
