/*
 * Abstract base for ad platform adapters: subclasses must implement init and the splash, reward
 * and full-screen video loader factories, while feed and interaction loaders and the exit install
 * dialog come with overridable defaults. Each factory call builds a new loader for the given id.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;

import ads.feed.FeedAdLoader;
import fullscreen.FullScreenVideoAdLoader;
import ads.install.InstallDialogListener;
import interaction.InteractionAdLoader;
import ads.loader.BaseAdLoader;
import rewardvideo.RewardAdLoader;
import splash.SplashAdLoader;

/**
 * 广告适配器基类
 */
public abstract class AdAdapter {
    public static final String TAG = "AdAdapter";

    public abstract void init(Context context, String flavor, String id, AdParams params);

    public abstract SplashAdLoader createSplashLoader(Activity activity, String id);

    public abstract RewardAdLoader createRewardLoader(Context context, String id);

    public abstract FullScreenVideoAdLoader createFullScreenVideoLoader(Context context, String id);

    /**
     * Both default factories pass a fixed third argument of 1.
     */
    public BaseAdLoader createFeedAdLoader(Context context, String id) {
        return new FeedAdLoader(context, id, 1);
    }

    public InteractionAdLoader createInteractionAdLoader(Context context, String id) {
        return new InteractionAdLoader(context, id, 1);
    }

    /**
     * 退出时是否展示安装弹窗；
     * 默认返回 false，即不展示弹窗；
     */
    public boolean tryShowInstallDialogWhenExit(Activity activity, InstallDialogListener callback) {
        // The default never invokes callback.
        return false;
    }
}
