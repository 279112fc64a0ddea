package splash;

import androidx.appcompat.widget.B_2;

import ads.adapter.AdLoadResult;

public interface SplashAdListener {
    void onAdFailed(AdLoadResult platform, B_2 error);

    void onAdLoaded(SplashAdResult result);
}
