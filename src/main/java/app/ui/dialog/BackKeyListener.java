/*
 * Key listener for a BombSelectedDialog's view. It logs every key event and hides the owner only
 * on a back-key press while the owner's dismissOnBack flag is set.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.foundation.s0_2;

import common.AppUtils;

public final class BackKeyListener implements View.OnKeyListener {

    public final BombSelectedDialog owner;

    public BackKeyListener(BombSelectedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AppUtils.log("BaseDecorDialog", s0_2.l(keyCode, "onKey: ", ", action: ").append(event.getAction()).toString());
        BombSelectedDialog owner = this.owner;
        // Returns true on every path, so all keys reaching this view are consumed. Only back with
        // ACTION_DOWN hides the owner, which stops the later ACTION_UP from hiding it a second
        // time.
        if (!owner.dismissOnBack
                || keyCode != KeyEvent.KEYCODE_BACK
                || event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        owner.hide();
        return true;
    }
}
