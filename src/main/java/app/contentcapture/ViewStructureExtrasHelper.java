/*
 * Static forwarder that returns the extras Bundle of a ViewStructure.
 */
package app.contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureExtrasHelper {
    public static Bundle getExtras(ViewStructure structure) {
        return structure.getExtras();
    }
}
