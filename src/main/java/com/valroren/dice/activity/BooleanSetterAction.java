package com.valroren.dice.activity;

import androidx.compose.runtime.n0_2;

import L4.a_2;

import y4.v_2;

public final class BooleanSetterAction implements a_2 {
    public final int kind;
    public final n0_2 state;

    public BooleanSetterAction(n0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets true, kind 1 sets false and every other kind sets null, so state can hold
        // null as well as a Boolean.
        switch (kind) {
            case 0: {
                state.setValue(Boolean.valueOf(true));
                return v_2.a;
            }
            case 1: {
                state.setValue(Boolean.valueOf(false));
                return v_2.a;
            }
            default: {
                state.setValue(null);
                return v_2.a;
            }
        }
    }
}
