package com.valroren.dice.activity;

import androidx.compose.runtime.n0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.turntable.entity.TagEntity;

import kotlin.Unit;

public final class StateSetterAction implements Function0 {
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
        // Kind 0 stores value, cast to TagEntity, in state; any other kind calls value as Function1 with
        // state's current String.
        switch (kind) {
            case 0: {
                state.setValue((TagEntity)value);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1)value).invoke((String)state.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
