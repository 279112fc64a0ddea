package app.dice.ui;

/**
 * A chip of the tag strip on the turntable list; id 0 stands for all turntables.
 */
public final class TurntableSummary {
    public final long id;
    public final String title;

    public TurntableSummary(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
