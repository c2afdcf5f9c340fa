package app.data;

import callbacks.Action;

/** A ShakeAnimationListener under the name AchievementView uses: runs onEnd when the slide ends. */
public class SlideInListener extends ShakeAnimationListener {
    public SlideInListener(Action onEnd) {
        super(onEnd);
    }
}
