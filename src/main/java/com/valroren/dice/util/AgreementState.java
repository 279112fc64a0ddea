/*
 * Reads the agreeUserAgreement preference once, at class load, into one shared instance; the flag
 * is false when the preference was never stored.
 */
package com.valroren.dice.util;

import android.content.SharedPreferences;

import app.holder.DispatchHolder;

public final class AgreementState {
    public static final AgreementState INSTANCE;
    public boolean userAgreed;

    static {
        AgreementState state = new AgreementState();
        SharedPreferences prefs = (SharedPreferences) DispatchHolder.createPrefsHolder().target;
        state.userAgreed = prefs.getBoolean("agreeUserAgreement", false);
        INSTANCE = state;
    }
}
