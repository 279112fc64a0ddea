/*
 * Final wrapper that holds one s_2 instance, created together with the holder.
 */
package app.compose.util;

import androidx.collection.s_2;

public final class CollectionHolder {
    public final s_2 values = new s_2();
}
