package com.valroren.dice.activity;

import androidx.compose.runtime.n0_2;

import L4.a_2;
import L4.c_2;

import app.turntable.entity.TagEntity;

import y4.v_2;

public final class StateSetterAction implements a_2 {
    public final int kind;
    public final Object value;
    public final n0_2 state;

    public StateSetterAction(Object value, n0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 stores value, cast to TagEntity, in state; any other kind calls value as c_2 with
        // state's current String.
        switch (kind) {
            case 0: {
                state.setValue((TagEntity)value);
                return v_2.a;
            }
            default: {
                ((c_2)value).invoke((String)state.getValue());
                return v_2.a;
            }
        }
    }
}
