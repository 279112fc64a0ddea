package splash;

/**
 * Size of the splash ad wanted and whether it may be skipped.
 */
public final class SplashRequest {
    public int width;
    public int height;
    public boolean skipEnabled;
}
