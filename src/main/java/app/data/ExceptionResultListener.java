package app.data;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.vosk.android.StorageService;

// Shared holder for two callbacks; the meaning of target depends on which interface method runs.
public final class ExceptionResultListener implements StorageService.Callback, w9.v_2.a_2 {
    public final Object target;
    public ExceptionResultListener (Object listener) {
        target = listener;
    }
    /**
     * target must be an x7.b_2.a_2 here; it is handed to z on the received object.
     */
    @Override
    public void b(Object obj) {
        x7.b_2.a_2 dispatchListener = (x7.b_2.a_2) target;
        x7.b_2 md = (x7.b_2) obj;
        md.z(dispatchListener);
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
