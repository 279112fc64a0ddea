/*
 * Completes TextToSpeech setup when the engine reports its init status. On success it picks
 * Chinese, falls back to US English when Chinese data is missing or unsupported, and sets the
 * owning fragment's ttsReady flag. The engine is the ProcessLock's value and the FragmentHolder is
 * its owner.
 */
package com.valroren.dice.util;

import android.speech.tts.TextToSpeech;

import common.AppUtils;
import core.ProcessLock;
import app.dice.fragment.FragmentHolder;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ProcessLock ttsHolder;

    public TtsInitListener(ProcessLock processLock) {
        this.ttsHolder = processLock;
    }

    @Override
    public final void onInit(int status) {
        AppUtils.log("TtsUtil", "onInit: " + status);
        if (status == TextToSpeech.SUCCESS) {
            ProcessLock lock = this.ttsHolder;
            int result = ((TextToSpeech) lock.value).setLanguage(Locale.CHINESE);
            AppUtils.log("TtsUtil", "setLanguage: " + result);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ((TextToSpeech) lock.value).setLanguage(Locale.US);
            }
            FragmentHolder holder = (FragmentHolder) lock.owner;
            // With no owner, the language is still set but no fragment is marked ready.
            if (holder != null) {
                holder.fragment.ttsReady = true;
            }
        }
    }
}
