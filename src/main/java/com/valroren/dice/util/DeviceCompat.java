package com.valroren.dice.util;

import java.util.Arrays;

public abstract class DeviceCompat {

    // the manufacturer list is built but not stored
    static {
        Arrays.asList("huawei", "vivo");
    }

    public static int compatLevel = 2;
}
