/*
 * Immutable wrapper for one ViewStructure reference, set at construction.
 */
package app.contentcapture;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final ViewStructure structure;

    public ViewStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
