// Minified name of a bounded LRU cache (androidx.collection.LruCache).
package q3;

import androidx.collection.LruCache;

public final class ObjectCache extends LruCache<Object, Object> {
    public ObjectCache(int maxSize) {
        super(maxSize);
    }
}
