package splash;

import ads.adapter.AdLoadResult;

/**
 * A loaded splash ad and the platform it came from.
 */
public final class SplashAdResult {
    public AdLoadResult platform;
}
