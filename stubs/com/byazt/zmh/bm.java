// Stand-in for the ad SDK's request interface: the member the app's code implements.
package com.byazt.zmh;

import org.json.JSONException;

public interface bm {
    com.byazt.yq.bm bm() throws JSONException;
}
