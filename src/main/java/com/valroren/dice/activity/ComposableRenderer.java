/*
 * Bundles three composable bodies around one content callback, chosen by kind. Case 0 hands
 * content to p1_2.c with BackArrowLambda. Case 1 forwards it to ComposableSingletons.AddTabButton.
 * Other kinds pass a NestedAction wrapping content to p1_2.e with DeleteLabelLambda. The
 * two-argument constructor always yields kind 1, so only the three-argument one reaches the other
 * branches.
 */
package com.valroren.dice.activity;

import androidx.compose.material3.p1_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Two-argument composable body: composerArg and changedArg come in, kind picks the branch, and
 * every branch returns Unit.INSTANCE.
 */
public final class ComposableRenderer implements Function2 {
    public final int kind;
    public final Function0 content;

    // The kind argument is ignored; this constructor always builds kind 1.
    public ComposableRenderer(int kind, Function0 content) {
        this.kind = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                o composer = (o) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // L() replaces the drawing only when the low two bits of changed equal 2 and x()
                // returns true. For example, changed 6 gives 6 & 3 = 2, while changed 3 gives 3
                // and always draws.
                if ((changed & 3) == 2 && ((s_2) composer).x()) {
                    ((s_2) composer).L();
                } else {
                    p1_2.c(content, null, false, null, null, ComposableSingletons.BackArrowLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // This branch never reads changedArg and builds its own flags instead.
                o composer = (o) composerArg;
                // changed flags for the forwarded composable call
                int changed = d_2.R(7);
                ComposableSingletons.AddTabButton(content, composer, changed);
                return Unit.INSTANCE;
            }
        default: {
            o composer = (o) composerArg;
            int changed = ((Integer) changedArg).intValue();
            if ((changed & 3) == 2 && ((s_2) composer).x()) {
                ((s_2) composer).L();
            } else {
                s_2 composerImpl = (s_2) composer;
                boolean contentChanged = composerImpl.f(content);
                Object remembered = composerImpl.G();
                // The object from G() is reused unless f reports that content changed or G()
                // returns n_2.a. In that case a fresh NestedAction is made and handed to Y, so the
                // callback passed on always wraps the current content.
                if (contentChanged || remembered == n_2.a) {
                    remembered = new NestedAction(0, content);
                    composerImpl.Y(remembered);
                }
                p1_2.e((Function0) remembered, null, false, null, null, null, null, null, ComposableSingletons.DeleteLabelLambda, composerImpl, 805306368, 510);
            }
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * The marker only sets this signature apart; kind is stored as given.
     */
    public ComposableRenderer(Function0 content, int kind, byte marker) {
        this.kind = kind;
        this.content = content;
    }
}
