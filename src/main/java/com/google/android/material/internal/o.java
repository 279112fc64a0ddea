package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 跟踪可见性状态的 ImageButton 基类。
 * <p>
 * 保存通过 setVisibility() 设置的可见性。
 * </p>
 */
public abstract class o extends ImageButton {

    /**
     * 用户设置的可见性状态，来自 setVisibility()。
     */
    public int a;

    /**
     * 构造函数。
     *
     * @param context  上下文
     * @param attrs    属性集
     * @param defStyle 默认样式
     */
    public o(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 内部设置可见性方法。
     *
     * @param visibility      可见性状态
     * @param isUserInitiated 如果由用户调用 setVisibility() 则为 true，由内部调用则为 false
     */
    public final void a(int visibility, boolean isUserInitiated) {
        // The visibility is always applied to the view. Only user-initiated calls overwrite a, so
        // internal hides leave the remembered value unchanged.
        super.setVisibility(visibility);
        if (isUserInitiated) {
            a = visibility;
        }
    }

    /**
     * 获取用户设置的可见性状态。
     *
     * @return 用户设置的可见性状态
     */
    public final int getUserSetVisibility() {
        return a;
    }

    /**
     * Every public call counts as user-initiated, so a holds the last visibility a caller set
     * explicitly.
     */
    @Override
    public void setVisibility(int visibility) {
        // 标记为用户发起的操作
        a(visibility, true);
    }
}
