/*
 * When playback ends, runs the finish callback and then releases the player.
 */
package app.data;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FinishCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0<Unit> finishCallback;
    public FinishCompletionListener(final Function0<Unit> finishCallback) {
        this.finishCallback = finishCallback;
    }

    public final void onCompletion(final MediaPlayer player) {
        Function0<Unit> callback = this.finishCallback;
        // The callback is required and runs before release.
        Intrinsics.checkNotNullParameter(callback, "$isFinish");
        callback.invoke();
        // After release this MediaPlayer cannot be used again, so more audio needs a new player.
        player.release();
    }
}
