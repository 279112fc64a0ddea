package recycler;

import android.view.View;

/**
 * Receives a click on one of a list row's views together with the row's item.
 */
public interface ItemActionListener {
    void onItemAction(View view, Object item);
}
