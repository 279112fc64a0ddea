package app.ui.dialog;

/**
 * Single-method callback stored with BombSelectedDialog's feed ad.
 */
public interface DismissListener {
    void onClosed();
}
