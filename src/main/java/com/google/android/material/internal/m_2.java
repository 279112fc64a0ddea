/*
 * Listener that runs only once: on the first attach it unregisters itself and asks for window
 * insets to be applied again to the view. Detaching does nothing.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import app.view.ViewTagStore;

/**
 * 视图 attach 监听器。
 */
public final class m_2 implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View v) {
        // 移除监听器，只触发一次
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap map = ViewTagStore.viewMap;
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
