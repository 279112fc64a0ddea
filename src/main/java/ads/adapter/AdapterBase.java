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
        AppUtil.lastIndex = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("SP_0009", 0);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        AppUtil.initAdIds(this);
        HttpResponseConverter.converter = new ApiConverter();
        UMConfigure.getOaid(this, new DispatchHolder(1, this));
    }
}
