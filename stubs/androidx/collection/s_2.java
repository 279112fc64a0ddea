// Compile-only stand-in for a collection class under its minified name; the holder that creates one never reads it.
package androidx.collection;

public class s_2 {
}
