package transport.storage;

import ab.v0_2;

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
public final class PremiumObserver implements SizeScaler, androidx.lifecycle.q_2, ListenerList.Call {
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
    public void e(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        Boolean bool = (Boolean) obj;
        int i = HomeFragment.INDEX;
        v0_2.g(homeFragment, "this$0");
        v0_2.f(bool, "it");
        // Only a true value logs the event. The flag is then reset to false, so the same request
        // does not trigger again.
        if (bool.booleanValue()) {
            homeFragment.eventLogger.log("practice", "premium");
            homeFragment.getViewModel().premiumRequested.setValue(Boolean.FALSE);
        }
    }
}
