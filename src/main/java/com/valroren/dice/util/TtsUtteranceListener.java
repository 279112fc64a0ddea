/*
 * Logs each utterance's start, completion and error under the TtsUtil tag with its utterance id,
 * and does nothing else on any callback.
 */
package com.valroren.dice.util;

import android.speech.tts.UtteranceProgressListener;

import common.AppUtils;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    @Override
    public final void onDone(String utteranceId) {
        AppUtils.log("TtsUtil", "onDone: " + utteranceId);
    }

    @Override
    public final void onError(String utteranceId) {
        AppUtils.log("TtsUtil", "onError: " + utteranceId);
    }

    @Override
    public final void onStart(String utteranceId) {
        AppUtils.log("TtsUtil", "onStart: " + utteranceId);
    }
}
