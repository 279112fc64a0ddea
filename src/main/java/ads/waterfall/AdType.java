/*
 * Ad formats known to the waterfall, each paired with the string stored in AdSerial.type; from
 * maps that string back to its constant.
 */
package ads.waterfall;

/**
 * 广告类型, 开屏, 全屏视频, 激励视频, 模板feed, 互动弹窗广告等
 */
public enum AdType {
    SPLASH("splash"),
    FULL_VIDEO("fullVideo"),
    REWARD_VIDEO("rewardVideo"),
    EXPRESS("express"),
    INTERACTION("interaction"),
    ;

    public final String type;

    AdType(String type) {
        this.type = type;
    }

    public static AdType from(String type) {
        for (AdType adType : values()) {
            // Calling equals on the constant's string keeps a null argument from throwing, so null
            // just falls through to return null.
            if (adType.type.equals(type)) {
                return adType;
            }
        }
        return null;
    }
}
