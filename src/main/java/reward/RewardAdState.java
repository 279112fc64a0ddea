package reward;

import android.content.Context;

import com.valroren.dice.app.App;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * When the rewarded video last unlocked weight editing: the time (stored under SP_0003) and its
 * day as yyyyMMdd, which keeps the unlock for the rest of that day.
 */
public final class RewardAdState {
    public static final RewardAdState instance = new RewardAdState();

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public long unlockTime;
    public String unlockDate;

    private RewardAdState() {
        unlockTime = App.instance.getSharedPreferences(App.PREFS_NAME, Context.MODE_PRIVATE).getLong("SP_0003", 0L);
        if (unlockTime > 0L) {
            unlockDate = dateFormat.format(Long.valueOf(unlockTime));
        }
    }
}
