package app.dice.fragment;

/**
 * Hands a TurntableFragment to its dialogs, popup menu and speech engine.
 */
public final class FragmentHolder {
    public final TurntableFragment fragment;

    public FragmentHolder(TurntableFragment fragment) {
        this.fragment = fragment;
    }
}
