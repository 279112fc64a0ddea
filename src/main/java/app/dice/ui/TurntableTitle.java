/*
 * Mutable title model, rewritten on each edit by TitleViewHolder.
 */
package app.dice.ui;

public final class TurntableTitle {

    public String title;

}
