/*
 * Holds one app-wide SoundPlayer, created once when the class loads.
 */
package app.ui;

import common.SoundPlayer;

public abstract class AppDefaults {
    public static final SoundPlayer soundPlayer;

    static {
        soundPlayer = new SoundPlayer(7);
    }

}
