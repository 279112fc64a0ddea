// Stand-in for the ad SDK's download button holder: the fields the app's code reads.
package downloads;

import android.content.Context;
import android.view.View;

public final class DownloadHolder {
    public Context context;
    public View view;
}
