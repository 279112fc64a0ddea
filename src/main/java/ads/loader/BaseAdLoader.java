/*
 * Base for loaders that fix a context and placement id at construction and hand each loadAd result
 * to the given AdLoadListener.
 */
package ads.loader;

import android.content.Context;

import reward.ArmorRewardRequest;

public abstract class BaseAdLoader {
    public final Context context;
    public final String placement;

    public BaseAdLoader(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    /**
     * 加载广告，结果通过 AdLoadListener 实例回调
     */
    public abstract void loadAd(ArmorRewardRequest request, AdLoadListener callback);
}
