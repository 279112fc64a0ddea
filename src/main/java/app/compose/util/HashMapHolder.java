/*
 * Final wrapper that holds one raw, untyped HashMap, created together with the holder.
 */
package app.compose.util;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap map = new HashMap();
}
