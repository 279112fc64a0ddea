// Stand-in for an ad SDK interface (dislike dialog type); no members are called.
package com.bytedance.sdk.openadsdk;

public interface W_2 {
}
