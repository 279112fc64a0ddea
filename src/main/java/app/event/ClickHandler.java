package app.event;

import android.view.View;

/**
 * Receives the clicks of a panel's buttons, which the panel forwards to it.
 */
public interface ClickHandler {
    void onClick(View v);
}
