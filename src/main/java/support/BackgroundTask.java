package support;

import com.valroren.dice.activity.ExportFileRunnable;
import com.valroren.dice.activity.SettingActivity;
import com.valroren.dice.util.DataExporter;

/**
 * Kind 14 writes the export file and then shares it from the main thread.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final SettingActivity activity;

    public BackgroundTask(int kind, SettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exportFile = DataExporter.exportData(activity);
        activity.handler.post(new ExportFileRunnable(activity, 0));
    }
}
