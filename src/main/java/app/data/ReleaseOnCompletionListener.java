/*
 * Stateless completion listener that releases the MediaPlayer when playback ends. The one shared
 * instance can serve any number of players.
 */
package app.data;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final ReleaseOnCompletionListener instance = new ReleaseOnCompletionListener();
    public ReleaseOnCompletionListener() {
    }

    public final void onCompletion(final MediaPlayer player) {
        player.release();
    }
}
