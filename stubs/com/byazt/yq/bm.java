// Stand-in for the ad SDK's request type; no members are called.
package com.byazt.yq;

public interface bm {
}
