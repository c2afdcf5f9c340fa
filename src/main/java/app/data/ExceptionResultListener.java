package app.data;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.vosk.android.StorageService;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

// Shared holder for two callbacks; the meaning of target depends on which interface method runs.
public final class ExceptionResultListener implements StorageService.Callback, w9.v_2.a_2 {
    public final Object target;
    public ExceptionResultListener (Object listener) {
        target = listener;
    }
    /**
     * target must be an AnalyticsListener.EventTime here; it is handed to onEvent on the received object.
     */
    @Override
    public void b(Object obj) {
        AnalyticsListener.EventTime dispatchListener = (AnalyticsListener.EventTime) target;
        AnalyticsListener md = (AnalyticsListener) obj;
        md.onEvent(dispatchListener);
    }
    /**
     * target is an optional IOException handler here. A null exception fails the check before the
     * handler runs.
     */
    @Override
    public void onComplete(Object obj) {
        Function1<? super IOException, ?> callback = (Function1<? super IOException, ?>) target;
        IOException exception = (IOException) obj;
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (callback != null) {
            callback.invoke(exception);
        }
    }
}
