// Stand-in for an R8 outline that the app's build placed in androidx.appcompat.widget (no library
// has it): sets the animation's duration and returns a new, empty AnimationSet.
package androidx.appcompat.widget;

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
