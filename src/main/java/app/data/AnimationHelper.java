/*
 * Plays a press-and-release scale animation on a view, then runs an action.
 */
package app.data;

import android.view.View;

import callbacks.Action;

/**
 * Click feedback: the view shrinks to scale and grows back, then the action runs.
 */
public final class AnimationHelper {
    /**
     * Duration of each half, so a full click takes 200 ms before the action runs.
     */
    private static final long PRESS_MS = 100L;

    private AnimationHelper() {
    }

    public static void animateClick(View view, Action action, float scale) {
        // Both scale axes shrink, then grow back to 1; the action runs only after the second half
        // ends.
        view.animate().scaleX(scale).scaleY(scale).setDuration(PRESS_MS).withEndAction(() ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_MS).withEndAction(action::execute));
    }
}
