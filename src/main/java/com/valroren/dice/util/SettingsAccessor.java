/*
 * Reads single settings. The sound flag goes through PreferenceCache with default true, and the
 * dice count is read straight from preferences with default 5 and no caching.
 */
package com.valroren.dice.util;

import android.content.SharedPreferences;

import app.holder.DispatchHolder;

import java.util.HashMap;

public abstract class SettingsAccessor {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        new HashMap<>();
    }

    public static boolean isSoundEnabled() {
        return PreferenceCache.getBoolean2("soundEnabled", true);
    }

    public static int getDiceCount() {
        return ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("diceCount", 5);
    }

    /**
     * Fills PreferenceCache.longCache itself, so the first value read, 4000 when nothing is
     * stored, is returned on every later call.
     */
    public static long getDurationMs() {
        HashMap<String, Long> hashMap = PreferenceCache.longCache;
        Long l = (Long) hashMap.get("SP_0022");
        if (l != null) {
            return l.longValue();
        }
        long j = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getLong("SP_0022", 4000L);
        hashMap.put("SP_0022", j);
        return j;
    }
}
