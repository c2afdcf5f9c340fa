package app.helper;

import app.data.ShakeAnimationListener;
import callbacks.Action;

/** A ShakeAnimationListener under the name TestOutContentView uses: runs onEnd, if any, at the end. */
public class SimpleAnimationListener extends ShakeAnimationListener {
    public SimpleAnimationListener(Action onEnd) {
        super(onEnd);
    }
}
