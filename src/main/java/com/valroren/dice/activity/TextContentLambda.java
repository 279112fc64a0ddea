package com.valroren.dice.activity;

import androidx.compose.runtime.o;

import app.function.Action;
import app.function.Func1;
import app.function.Func2;
import lang.Unit;

public final class TextContentLambda implements Func2 {
    public final String text, hint;
    public final Action onConfirm;
    public final Func1 onValueChange;

    /**
     * index is ignored; only the four values are kept.
     */
    public TextContentLambda(String text, String hint, Action onConfirm, Func1 onValueChange, int index){
        this.text = text;
        this.hint = hint;
        this.onConfirm = onConfirm;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object args) {
        // args is not read. Every call computes its flags from d_2.R(385) and calls LabelDialog.
        int changed = androidx.compose.runtime.d_2.R(385);
        Action onConfirm = this.onConfirm;
        Func1 onValueChange = this.onValueChange;
        ComposableSingletons.LabelDialog(this.text, this.hint, onConfirm, onValueChange, (o)composer, changed);
        return Unit.INSTANCE;
    }
}
