/*
 * Runs an optional Action when a MediaPlayer finishes playback. A null callback makes completion a
 * no-op, and the player is neither reset nor released here.
 */
package app.data;

import android.media.MediaPlayer;

import callbacks.Action;

public final class CallbackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Action callback;
    public CallbackCompletionListener(final Action callback) {
        this.callback = callback;
    }

    public final void onCompletion(final MediaPlayer player) {
        Action action = this.callback;
        if (action != null) {
            action.execute();
        }
    }
}
