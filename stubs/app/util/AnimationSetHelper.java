// Stand-in for an R8 outline (no library has it): sets the animation's duration and returns a new,
// empty AnimationSet.
package app.util;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public final class AnimationSetHelper {
    private AnimationSetHelper() {
    }

    public static AnimationSet create(Animation animation, long durationMillis, boolean shareInterpolator) {
        animation.setDuration(durationMillis);
        return new AnimationSet(shareInterpolator);
    }
}
