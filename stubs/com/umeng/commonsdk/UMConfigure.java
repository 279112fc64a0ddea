// Stand-in for Umeng's configuration entry: asking for the OAID returns at once and reports nothing.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
