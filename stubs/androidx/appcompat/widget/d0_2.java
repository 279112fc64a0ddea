// Compile-only stand-in for an interface under a minified name in this package: the members DispatchHolder
// implements for it, which no other of its interfaces declares.
package androidx.appcompat.widget;

public interface d0_2 {
    boolean a();

    void k(int index);

    boolean p();

    void q(int index, float progress);

    void o(int state);
}
