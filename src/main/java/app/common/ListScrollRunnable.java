package app.common;

import android.view.View;

import app.dice.ui.TurntableAdapter;

import com.valroren.dice.activity.TurntableListActivity;

/**
 * A step posted to run after the next layout, chosen by kind: 2 gives ShakeDiceView the bottom
 * padding that centres its cup (value); 1 scrolls the editor's list and 4 the wheel list to
 * position value.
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
            case 1:
                ((TurntableAdapter) target).recyclerView.scrollToPosition(value);
                return;
            case 4:
                ((TurntableListActivity) target).wheelList.scrollToPosition(value);
                return;
            case 2: {
                View view = (View) target;
                view.setPadding(0, 0, 0, value);
                return;
            }
            default:
        }
    }
}
