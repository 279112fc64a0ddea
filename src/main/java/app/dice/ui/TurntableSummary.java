package app.dice.ui;

/**
 * A tag chip in the wheel list: id 0 is "全部".
 */
public final class TurntableSummary {
    public final long id;
    public final String title;

    public TurntableSummary(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
