// Stand-in for an ad SDK event reporter interface: the member the app's code calls.
package com.byazt.cc;

import com.byazt.mp.ra;

public interface s_2 {
    void bm(ra model, String value);
}
