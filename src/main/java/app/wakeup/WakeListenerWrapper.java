/*
 * Adapts a FeedAdListener to the SDK's P_2 interface by keeping it in a final field.
 */
package app.wakeup;

import com.bytedance.sdk.openadsdk.P_2;

import feed.FeedAdListener;

public final class WakeListenerWrapper implements P_2 {

    public final FeedAdListener listener;

    public WakeListenerWrapper(FeedAdListener listener) {
        this.listener = listener;
    }
}
