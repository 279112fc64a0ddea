package support;

import com.valroren.dice.activity.ExportFileRunnable;
import com.valroren.dice.activity.SettingActivity;
import com.valroren.dice.util.DataExporter;

/**
 * Work run off the main thread, picked by kind. Kind 14 exports the user's wheels to a file and then
 * shares it from the settings screen.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;

    public BackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            SettingActivity activity = (SettingActivity) owner;
            activity.exportFile = DataExporter.exportData(activity);
            activity.runOnUiThread(new ExportFileRunnable(activity, 0));
        }
    }
}
