package fingertip;

import android.view.View;

import com.valroren.dice.view.FingertipView;

/**
 * Taps on FingertipView's action text (kind 0) and hint image (kind 1), which are shown only
 * while no finger is down; both hand the tap to the view's touchOverlay, which leaves the game.
 */
public final class ClickHandler implements View.OnClickListener {
    public final FingertipView view;
    public final int kind;

    public ClickHandler(FingertipView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (view.touchOverlay != null) {
            view.touchOverlay.onClick(v);
        }
    }
}
