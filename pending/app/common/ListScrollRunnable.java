package app.common;

import app.dice.ui.TurntableAdapter;

import com.valroren.dice.activity.TurntableListActivity;
import com.valroren.dice.view.ShakeDiceView;

/**
 * Work posted to run after the next layout, by kind: 1 scrolls the editor list to a new row, 2
 * gives the dice view its bottom padding, 4 scrolls the wheel list to the selected wheel.
 */
public final class ListScrollRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object owner;

    public ListScrollRunnable(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((TurntableAdapter) owner).recyclerView.scrollToPosition(value);
                return;
            case 2:
                ShakeDiceView view = (ShakeDiceView) owner;
                view.setPadding(0, 0, 0, value);
                return;
            case 4:
                ((TurntableListActivity) owner).wheelList.scrollToPosition(value);
                return;
            default:
        }
    }
}
