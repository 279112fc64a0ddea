package ads.adapter;

import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AppUtil;

import api.ApiConverter;
import app.holder.DispatchHolder;
import lifecycle.ActivityLifecycleTracker;
import net.HttpResponseConverter;

/**
 * Start-up of the app's ads, network and activity tracking, on top of App's.
 */
public class AdapterBase extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = (SharedPreferences) DispatchHolder.createPrefsHolder().target;
        AppUtil.appStartCount = prefs.getInt("SP_0009", 0);
        // The first start records its time and the app's version once; the settings' debug row shows them.
        if (!prefs.contains("firstUseTime")) {
            prefs.edit().putLong("firstUseTime", System.currentTimeMillis()).putString("firstUseVersion", "2.2.7").apply();
        }
        AppUtil.firstUseTime = prefs.getLong("firstUseTime", 0L);
        AppUtil.firstUseVersion = prefs.getString("firstUseVersion", null);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        AppUtil.initAdIds(this);
        HttpResponseConverter.converter = new ApiConverter();
        UMConfigure.getOaid(this, new DispatchHolder(1, this));
    }
}
