// Stand-in for an ad SDK dialog interface: the members the app's code calls.
package com.byazt.gbp;

public interface hk {
    void bm(boolean show);

    void bm(String id, boolean show);
}
