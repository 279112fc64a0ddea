// Stand-in for an ad SDK callback interface: the members the app's code implements.
package com.byazt.te;

import android.view.View;

public interface bm {
    void bm(View view);

    void bm(int code);
}
