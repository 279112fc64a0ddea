package adshow;

import listener.InteractionAdListener;

/**
 * The wake-up interaction ad's listener (kind 17).
 */
public final class AdShowCallback implements InteractionAdListener {
    public final int kind;

    public AdShowCallback(int kind) {
        this.kind = kind;
    }
}
