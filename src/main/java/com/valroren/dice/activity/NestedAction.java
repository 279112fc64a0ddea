package com.valroren.dice.activity;

import L4.a_2;

import y4.v_2;

public final class NestedAction implements a_2 {
    public final int kind;
    public final a_2 action;

    public NestedAction(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run action once and return v_2.a; kind does not change what invoke does.
        switch (kind) {
            case 0: {
                action.invoke();
                return v_2.a;
            }
            default: {
                action.invoke();
                return v_2.a;
            }
        }
    }
}
