package app.ui.dialog;

/**
 * Keeps a reference to the BombSelectedDialog that created it.
 */
public final class FeedAdCallback {
    public final BombSelectedDialog owner;
    public FeedAdCallback(BombSelectedDialog owner) {
        this.owner = owner;
    }
}
