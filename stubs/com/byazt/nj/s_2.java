// Stand-in for an ad SDK event listener interface: the member the app's code implements.
package com.byazt.nj;

public interface s_2 {
    void bm(String type, String sessionId);
}
