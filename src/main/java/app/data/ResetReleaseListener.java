/*
 * On completion, resets and releases GlobalHelper's own mediaPlayer and clears that field. It does
 * not use the player passed in.
 */
package app.data;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ResetReleaseListener implements MediaPlayer.OnCompletionListener {
    public final GlobalHelper owner;
    public ResetReleaseListener(final GlobalHelper owner) {
        this.owner = owner;
    }

    public final void onCompletion(final MediaPlayer mp) {
        GlobalHelper helper = this.owner;
        // The helper must be non-null. A null mediaPlayer field is simply skipped.
        Intrinsics.checkNotNullParameter(helper, "this$0");
        MediaPlayer player = helper.mediaPlayer;
        if (player != null) {
            player.reset();

            player = helper.mediaPlayer;
            Intrinsics.checkNotNull(player);
            player.release();
            // Clearing the field records that no player is held, so a second completion call finds
            // null and does nothing.
            helper.mediaPlayer = null;
        }
    }
}
