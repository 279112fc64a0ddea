/*
 * Marker interface for a dislike dialog that adds no members of its own.
 */
package app.ads.dislike;

import com.bytedance.sdk.openadsdk.W_2;

public interface AdDislikeDialog extends W_2 {
}
