// Stand-in for an ad SDK listener interface; no members are called.
package com.bytedance.sdk.openadsdk;

public interface P_2 {
}
