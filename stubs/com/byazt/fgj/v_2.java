// Stand-in for the ad SDK's reward verification: the callback interface the app's code implements.
package com.byazt.fgj;

public final class v_2 {
    public interface g_2 {
        void bm(int code, String message);

        void bm(xx.hk result);
    }
}
