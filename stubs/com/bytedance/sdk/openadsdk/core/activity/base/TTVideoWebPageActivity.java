// Stand-in for the ad SDK's video web page activity; referenced as a class only.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

public class TTVideoWebPageActivity extends Activity {
}
