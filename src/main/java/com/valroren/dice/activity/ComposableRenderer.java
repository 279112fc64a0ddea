package com.valroren.dice.activity;

import androidx.compose.material3.p1_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.s_2;

import L4.a_2;
import L4.e_2;

import y4.v_2;

/**
 * Two-argument composable body: composerArg and changedArg come in, kind picks the branch, and
 * every branch returns v_2.a.
 */
public final class ComposableRenderer implements e_2 {
    public final int kind;
    public final a_2 content;

    // The kind argument is ignored; this constructor always builds kind 1.
    public ComposableRenderer(int kind, a_2 content) {
        this.kind = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                o composer = (o) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Only the value 2 in the low two bits of changed, together with x(), takes the
                // L() path; 0, 1 and 3 always draw.
                if ((changed & 3) == 2 && ((s_2) composer).x()) {
                    ((s_2) composer).L();
                } else {
                    p1_2.c(content, null, false, null, null, ComposableSingletons.iconButtonContent, composer, 196608, 30);
                }
                return v_2.a;
            }
            case 1: {
                o composer = (o) composerArg;
                // changed flags for the forwarded composable call
                int changed = d_2.R(7);
                ComposableSingletons.TabAddButton(content, composer, changed);
                return v_2.a;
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
                // The NestedAction is rebuilt only when f(content) reports a change or G() gives
                // n_2.a; otherwise the stored one is reused.
                if (contentChanged || remembered == n_2.a) {
                    remembered = new NestedAction(0, content);
                    composerImpl.Y(remembered);
                }
                p1_2.e((a_2) remembered, null, false, null, null, null, null, null, ComposableSingletons.buttonContent, composerImpl, 805306368, 510);
            }
            return v_2.a;
        }
        }
    }

    /**
     * The byte marker only selects this overload; kind is kept as given, so kinds 0 and 2 are
     * reachable only through here.
     */
    public ComposableRenderer(a_2 content, int kind, byte marker) {
        this.kind = kind;
        this.content = content;
    }
}
