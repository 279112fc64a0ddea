// ArrayMap under its minified name.
package androidx.collection;

public class f_2<K, V> extends ArrayMap<K, V> {
    public f_2() {
    }

    public f_2(int capacity) {
        super(capacity);
    }
}
