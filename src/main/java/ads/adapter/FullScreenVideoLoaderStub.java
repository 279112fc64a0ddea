/*
 * Full-screen video loader that never loads anything: loadAd ignores request and listener and
 * reports a fixed "no impl" AdError through DispatchHolder's static logFullScreenError.
 */
package ads.adapter;

import android.content.Context;

import ads.loader.AdError;

import fullscreen.FullScreenVideoAdLoader;
import request.AdRequest;
import app.holder.DispatchHolder;

/**
 * 未实现的全屏视频广告 loader，直接以 "no impl" 回调
 */
public final class FullScreenVideoLoaderStub extends FullScreenVideoAdLoader {
    public FullScreenVideoLoaderStub(Context context, String id) {
        super(context, id);
    }

    @Override
    public final void loadAd(AdRequest request, DispatchHolder listener) {
        // Uses the same error values as the splash stub.
        DispatchHolder.logFullScreenError(new AdError(null, 0, "no impl", 6));
    }
}
