package transport.storage;

import kotlin.jvm.internal.Intrinsics;

import analytics.PlaybackListener;

import com.tortator.heyenglish.view.fragment.home.HomeFragment;

import mediautil.ListenerList;
import remote.UpdateSignal;
import tasks.CourseClickAction;
import tasks.SizeScaler;
import tasks.TaskResult;

/**
 * One class serves three callbacks. The expected type of target depends on which method is called,
 * and a mismatch throws ClassCastException.
 */
public final class PremiumObserver implements SizeScaler, androidx.lifecycle.Observer, ListenerList.Call {
    public final Object target;

    public PremiumObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackListener.Moment moment = (PlaybackListener.Moment) this.target;
        ((PlaybackListener) obj).onEvent(moment);
    }

    @Override
    public TaskResult then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        UpdateSignal signal = (UpdateSignal) obj;
        int[] backoffTable = com.google.firebase.remoteconfig.internal.a_2.j;
        // Returns a task that is already completed with target as its result.
        return CourseClickAction.completed(response);
    }

    @Override
    public void onChanged(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        Boolean bool = (Boolean) obj;
        int i = HomeFragment.INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Only a true value logs the event. The flag is then reset to false, so the same request
        // does not trigger again.
        if (bool.booleanValue()) {
            homeFragment.eventLogger.log("practice", "premium");
            homeFragment.getViewModel().premiumRequested.setValue(Boolean.FALSE);
        }
    }
}
