/*
 * Mutable swipe state: the drawn Path, the option and its index, the start point, and a
 * ProcessLock.
 */
package app.ads.model;

import core.ProcessLock;

import android.graphics.Path;

public final class SwipePathState {
    public final Path path = new Path();
    public DislikeOption item;
    public int index;
    public float startX;
    public float startY;
    public ProcessLock animator;
}
