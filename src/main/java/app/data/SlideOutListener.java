package app.data;

import callbacks.Action;

/** A ShakeAnimationListener under the name AchievementView uses: runs onEnd when the slide ends. */
public class SlideOutListener extends ShakeAnimationListener {
    public SlideOutListener(Action onEnd) {
        super(onEnd);
    }
}
