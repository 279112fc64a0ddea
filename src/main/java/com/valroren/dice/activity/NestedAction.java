package com.valroren.dice.activity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NestedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public NestedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run action once and return Unit.INSTANCE; kind does not change what invoke does.
        switch (kind) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
