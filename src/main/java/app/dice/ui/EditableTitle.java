/*
 * A mutable title string that a title edit row reads on bind and writes back on each edit.
 */
package app.dice.ui;

public final class EditableTitle {
    public String text;
}
