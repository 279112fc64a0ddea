// Stand-in for an ad SDK activity starter: the member the app's code calls; starts nothing.
package com.byazt.kri;

import android.content.Context;
import android.content.Intent;

public final class qu {
    public static void bm(Context context, Intent intent, Object callback) {
    }
}
