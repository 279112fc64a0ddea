// Stand-in for the ad SDK's reward verification result: the fields the app's code reads.
package com.byazt.fgj;

public final class xx {
    public static final class hk {
        public boolean qu;
        public Reward s;
    }

    public static final class Reward {
        public int bm() {
            return 0;
        }

        public String qu() {
            return null;
        }
    }
}
