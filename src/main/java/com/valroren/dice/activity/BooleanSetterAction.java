/*
 * Writes a Boolean into state through setValue when invoked, with kind choosing the value, and
 * always returns Unit.INSTANCE.
 */
package com.valroren.dice.activity;

import androidx.compose.runtime.n0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BooleanSetterAction implements Function0 {
    public final int kind;
    public final n0_2 state;

    public BooleanSetterAction(n0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 writes true and kind 1 writes false; any other kind, such as 2 or -1, writes
        // null.
        switch (kind) {
            case 0: {
                state.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
