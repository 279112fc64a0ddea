/*
 * Compose lambda that draws ComposableSingletons.LabelDialog from the stored text, hint and
 * callbacks. invoke never reads args and has no skip branch, so every call composes the dialog
 * with the flag from d_2.R(385).
 */
package com.valroren.dice.activity;

import androidx.compose.runtime.o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContentLambda implements Function2 {
    public final String text, hint;
    public final Function0 onConfirm;
    public final Function1 onValueChange;

    public TextContentLambda(String text, String hint, Function0 onConfirm, Function1 onValueChange, int index){
        this.text = text;
        this.hint = hint;
        this.onConfirm = onConfirm;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object args) {
        int changed = androidx.compose.runtime.d_2.R(385);
        Function0 onConfirm = this.onConfirm;
        Function1 onValueChange = this.onValueChange;
        ComposableSingletons.LabelDialog(this.text, this.hint, onConfirm, onValueChange, (o)composer, changed);
        return Unit.INSTANCE;
    }
}
