package app.dice.ui;

import app.ads.model.DislikeOption;

/**
 * A row of the grouped option list: type 0 a header with label, 1 an option with item, else a footer
 * with label.
 */
public final class GroupItem {
    public int type;
    public String label;
    public DislikeOption item;
}
