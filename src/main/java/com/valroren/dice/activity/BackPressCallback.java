package com.valroren.dice.activity;

import androidx.activity.OnBackPressedCallback;

/** Back handler that swallows the press while the splash screen decides where to go (kind 0). */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;

    public BackPressCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
