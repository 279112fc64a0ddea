package state;

/**
 * Holds a view's platform AutofillId (as Object, since that class exists only from API 26).
 */
public final class ChangeState {
    public final Object key;

    public ChangeState(Object key) {
        this.key = key;
    }
}
