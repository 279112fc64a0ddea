/*
 * Splash load callback: a failure brings its platform and error, a success the result.
 */
package splash;

import ads.loader.AdError;

import ads.adapter.AdLoadResult;

public interface SplashAdListener {
    void onAdFailed(AdLoadResult platform, AdError error);

    void onAdLoaded(SplashAdResult result);
}
