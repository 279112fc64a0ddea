// Stand-in for the device-identifier (OAID) SDK's helper: the context the app's code reads.
package core;

import android.content.Context;

public final class IdHelper {
    public Context context;
}
