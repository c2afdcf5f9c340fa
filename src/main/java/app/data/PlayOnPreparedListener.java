package app.data;

import android.media.MediaPlayer;

/**
 * Shared stateless listener that starts playback as soon as asynchronous preparation finishes.
 */
public final class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PlayOnPreparedListener instance = new PlayOnPreparedListener();
    public PlayOnPreparedListener() {
    }

    public final void onPrepared(final MediaPlayer player) {
        GlobalHelper helper = GlobalHelper.instance;
        if (player != null) {
            player.start();
        }
    }
}
