package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.vosk.Model;
import org.vosk.android.StorageService;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Predicate;

// Shared holder for two callbacks; the meaning of target and extra depends on which interface method runs.
public final class VoskModelCallback implements StorageService.Callback, Predicate {
    public final Object target;
    public final Object extra;
    public VoskModelCallback(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }


    /**
     * Here target is cast to RateLimiterClient and extra to RateLimit. The result is the negation of
     * modelLoader.isTimeToLive for the entry.
     */
    @Override
    public boolean test(Object obj) {
        RateLimiterClient modelLoader = (RateLimiterClient) target;
        RateLimit config = (RateLimit) extra;
        RateLimitProto.Counter entry = (RateLimitProto.Counter) obj;
        RateLimitProto.RateLimit logTAG = RateLimiterClient.EMPTY_RATE_LIMITS;
        return !modelLoader.isTimeToLive(entry, config);
    }
    /**
     * Here target must be the VoskSpeechRecognizer and extra an optional Function0. The model is
     * stored before the callback runs, so the callback can use it.
     */
    @Override
    public void onComplete(Object obj) {

        VoskSpeechRecognizer recognizer = (VoskSpeechRecognizer) target;
        Function0<Unit> callback = (Function0<Unit>) extra;
        Model it = (Model) obj;
        Intrinsics.checkNotNullParameter(recognizer, "this$0");
        recognizer.model = it;
        if (callback != null) {
            callback.invoke();
        }
    }
}
