package app.state;

/**
 * Marks that an edit screen's content was changed; changed stays null until the first change.
 */
public final class ChangeState {
    public final int kind;
    public Object changed;

    public ChangeState(int kind) {
        this.kind = kind;
    }
}
