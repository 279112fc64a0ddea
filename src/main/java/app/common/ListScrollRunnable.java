package app.common;

import android.view.View;

/**
 * A step posted to run after the next layout, chosen by kind: 2 gives ShakeDiceView the bottom
 * padding that centres its cup (value). Kinds 1 (the editor list) and 4 (the wheel list) scroll
 * a list to position value and belong to their screens' owners.
 */
public final class ListScrollRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ListScrollRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                View view = (View) target;
                view.setPadding(0, 0, 0, value);
                return;
            }
            default:
        }
    }
}
