/*
 * Adapts Animation.AnimationListener to a single end action and leaves start and repeat empty. A
 * caller passes one Action instead of writing all three callbacks.
 */
package app.helper;

import android.view.animation.Animation;

import callbacks.Action;

/**
 * Runs an action when an animation ends (after a shake, a slide in or out). A null action does
 * nothing.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    private final Action onEnd;

    public SimpleAnimationListener(Action onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The check lets a caller attach the listener with no action at all.
        if (onEnd != null) {
            onEnd.execute();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
