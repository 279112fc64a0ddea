// A Room marker interface as the minifier left it; nothing calls members on it.
package androidx.room;

public interface c_2 {
}
