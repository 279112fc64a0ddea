/*
 * Compose content lambda that draws ComposableSingletons.TabBarContainer from a stored content
 * function and two packed long colors. The constructor used fixes the mode: the three-argument
 * form gives mode 0, whose invoke may skip the call, and the four-argument form gives mode 1,
 * which always makes it.
 */
package com.valroren.dice.activity;

import androidx.compose.runtime.o;
import androidx.compose.runtime.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ColorContentLambda implements Function2 {
    public final int mode;
    
    public final Function0 content;
    public final long primaryColor, secondaryColor;
    
    public ColorContentLambda(Function0 content, long primary,long secondary) {
        this.mode = 0;
        this.content = content;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
    }
    
    public ColorContentLambda(Function0 content, long primary,long secondary, int dummy) {
        this.mode = 1;
        this.content = content;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object args) {
        o composer = (o)composerArg;
        switch(mode) {
            case 0:
                // Mode 0 skips only when the low two bits of args equal 2 and x() is true, and
                // then L() runs instead; any other args value, such as 0 or 3, draws the tab bar
                // with flag 0.
                if ((((Integer)args).intValue() & 3) == 2 && ((s_2)composer)
                        .x()) ((s_2)composer).L();
                else ComposableSingletons.TabBarContainer(content, primaryColor, secondaryColor, composer, 0);
                break;
            default:
                int i = androidx.compose.runtime.d_2.R(1);
                ComposableSingletons.TabBarContainer(content, primaryColor, secondaryColor, composer, i);
        }
        return Unit.INSTANCE;
    }
}
