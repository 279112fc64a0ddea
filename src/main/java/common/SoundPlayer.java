package common;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.valroren.dice.util.SettingsAccessor;

import java.util.HashSet;

import app.ui.AppDefaults;

/**
 * Plays the short raw sounds of the games through one SoundPool. Unless the caller says it has
 * already checked, nothing plays while sound is switched off in the settings. A sound plays as
 * soon as its first load completes.
 */
public final class SoundPlayer {
    public final int maxStreams;
    public SoundPool soundPool;
    public final SparseIntArray soundIds = new SparseIntArray();
    public final HashSet<Integer> loading = new HashSet<>();

    public SoundPlayer(int maxStreams) {
        this.maxStreams = maxStreams;
    }

    public static SoundPlayer getInstance() {
        return AppDefaults.soundPlayer;
    }

    public synchronized void play(Context context, int rawId, boolean soundChecked) {
        if (!soundChecked && !SettingsAccessor.isSoundEnabled()) {
            return;
        }
        if (soundPool == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attributes).build();
            soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
                synchronized (this) {
                    if (loading.remove(soundId) && status == 0) {
                        pool.play(soundId, 1f, 1f, 1, 0, 1f);
                    }
                }
            });
        }
        int soundId = soundIds.get(rawId);
        if (soundId == 0) {
            soundId = soundPool.load(context.getApplicationContext(), rawId, 1);
            soundIds.put(rawId, soundId);
            loading.add(soundId);
        } else if (!loading.contains(soundId)) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
