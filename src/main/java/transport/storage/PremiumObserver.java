/*
 * Wraps one target object and reuses it for three unrelated callbacks, each expecting a different
 * target type. It forwards an event time to an analytics listener, turns a config fetch into a
 * completed Task, and reacts to the premium request flag of a HomeFragment. Calling a method whose
 * expected target type does not match throws ClassCastException.
 */
package transport.storage;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.tortator.heyenglish.view.fragment.home.HomeFragment;

public final class PremiumObserver implements SuccessContinuation, androidx.lifecycle.Observer, ListenerSet.Event {
    public final Object target;

    public PremiumObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        ((AnalyticsListener) obj).onEvent(eventTime);
    }

    @Override
    public Task then(Object obj) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer container = (ConfigContainer) obj;
        int[] backoffTable = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // The returned task is already complete, and its result is the FetchResponse held in
        // target.
        return Tasks.forResult(response);
    }

    @Override
    public void onChanged(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        Boolean bool = (Boolean) obj;
        int i = HomeFragment.INDEX;
        // These Kotlin checks throw if the fragment or the emitted value is null.
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Only a true value does work: it logs the premium practice event and then resets the flag
        // to false. The reset keeps the same request from being handled again when the value is
        // observed later.
        if (bool.booleanValue()) {
            homeFragment.eventLogger.log("practice", "premium");
            homeFragment.getViewModel().premiumRequested.setValue(Boolean.FALSE);
        }
    }
}
