/*
 * Runs an optional Action when a MediaPlayer finishes. SpeakTextHelper installs it on its shared
 * player so the speak caller learns when the audio ends.
 */
package app.data;

import android.media.MediaPlayer;

import callbacks.Action;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Action callback;
    public PlaybackCompletionListener(final Action callback) {
        this.callback = callback;
    }

    public final void onCompletion(final MediaPlayer player) {
        Action action = this.callback;
        if (this.callback != null) {
            action.execute();
        }
    }
}
