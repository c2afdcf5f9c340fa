/*
 * Starts any MediaPlayer as soon as it is prepared. SpeakTextHelper sets this shared instance
 * around prepareAsync, so audio plays without a separate start call.
 */
package app.data;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final StartOnPreparedListener instance = new StartOnPreparedListener();
    public StartOnPreparedListener() {
    }

    public final void onPrepared(final MediaPlayer player) {
        if (player != null) {
            player.start();
        }
    }
}
