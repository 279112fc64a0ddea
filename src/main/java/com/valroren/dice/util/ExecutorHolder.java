/*
 * One shared single-thread executor; tasks submitted to it run one at a time, in order.
 */
package com.valroren.dice.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorHolder {
    public final static ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
}
