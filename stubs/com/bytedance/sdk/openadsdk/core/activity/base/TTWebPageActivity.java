// Stand-in for the ad SDK's web page activity; referenced as a class only.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

public class TTWebPageActivity extends Activity {
}
