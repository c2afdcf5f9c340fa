/*
 * Plays a sound once SoundPool reports that a load has finished, then runs an optional Action.
 */
package app.data;

import android.media.SoundPool;

import callbacks.Action;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPoolPlayListener implements SoundPool.OnLoadCompleteListener {
    public final int soundId;
    public final float volume;
    public final float rate;
    public final Action callback;
    public SoundPoolPlayListener(final int soundId, final float volume, final float rate, final Action callback) {
        this.soundId = soundId;
        this.volume = volume;
        this.rate = rate;
        this.callback = callback;
    }

    public final void onLoadComplete(final SoundPool soundPool1, final int sampleId, final int status) {
        int soundId = this.soundId;
        float volume = this.volume;
        float rate = this.rate;
        Action callback = this.callback;
        Intrinsics.checkNotNullParameter(soundPool1, "soundPool1");
        // Plays the stored soundId, not the sampleId just reported. It uses the same volume for
        // left and right, priority 1, loop 0 (play once) and the stored rate.
        soundPool1.play(soundId, volume, volume, 1, 0, rate);
        if (callback != null) {
            // The callback runs as soon as play is requested, not when the sound ends.
            callback.execute();
        }
    }
}
