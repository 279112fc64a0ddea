// Compile-only stand-in for ViewDragHelper, whose setDragState is package-private: TaskRunnable's fall-through
// reaches it only as ViewDragHelper's own idle runnable, which the app never builds.
package androidx.customview.widget;

public class DragHelper {
    public void setDragState(int state) {
    }
}
