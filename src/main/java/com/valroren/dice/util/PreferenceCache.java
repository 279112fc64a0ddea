/*
 * Caches int and boolean preferences in memory in front of SharedPreferences. Getters return the
 * cached value when present; otherwise they read the preference with the given default and cache
 * that result. Setters write the preference first and then update the cache.
 */
package com.valroren.dice.util;

import android.content.SharedPreferences;

import app.holder.DispatchHolder;

import java.util.HashMap;

public abstract class PreferenceCache {
    public static final int DEFAULT_FLAG = 0;
    public static final HashMap valueCache = new HashMap();
    public static final HashMap<String, Integer> intCache = new HashMap();
    public static final HashMap<String, Long> longCache = new HashMap();
    public static final HashMap<String, Boolean> booleanCache = new HashMap();

    /**
     * Takes the value first and the key second, unlike the getters.
     */
    public static void setInt(int i, String str) {
        DispatchHolder.createPrefsHolder().putIntPref(i, str);
        intCache.put(str, i);
    }


    /**
     * The default is cached like a stored value: after a miss with default 3, a later call passing
     * 7 for the same absent key still returns 3.
     */
    public static int getInt2(String str, int i) {
        Integer num = intCache.get(str);
        if (num != null) {
            return num.intValue();
        }
        int i2 = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt(str, i);
        intCache.put(str, Integer.valueOf(i2));
        return i2;
    }


    public static void setBoolean(String str, boolean b2) {
        SharedPreferences.Editor edit = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).edit();
        edit.putBoolean(str, b2);
        // apply() writes asynchronously, but the cache is updated at once, so getBoolean2 sees the
        // new value immediately.
        edit.apply();
        booleanCache.put(str, b2);
    }

    public static boolean getBoolean2(String str, boolean z) {
        Boolean bool = booleanCache.get(str);
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean z2 = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getBoolean(str, z);
        booleanCache.put(str, Boolean.valueOf(z2));
        return z2;
    }
}
