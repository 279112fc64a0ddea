package request;

/**
 * A load request; kind tells which flow made it.
 */
public final class AdRequest {
    public final int kind;

    public AdRequest(int kind) {
        this.kind = kind;
    }
}
