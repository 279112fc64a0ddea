// Compile-only stand-in for ViewDragHelper under its minified name: n is setDragState, reached only from
// ViewDragHelper's own idle runnable.
package y0;

public class d_2 {
    public void n(int state) {
    }
}
