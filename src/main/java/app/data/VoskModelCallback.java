package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.vosk.Model;
import org.vosk.android.StorageService;

// Shared holder for two callbacks; the meaning of target and extra depends on which interface method runs.
public final class VoskModelCallback implements StorageService.Callback, ci.d_2 {
    public final Object target;
    public final Object extra;
    public VoskModelCallback(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }


    /**
     * Here target is cast to af.x1_2 and extra to ef.n_2. The result is the negation of
     * modelLoader.b for the entry.
     */
    @Override
    public boolean a(Object obj) {
        af.x1_2 modelLoader = (af.x1_2) target;
        ef.n_2 config = (ef.n_2) extra;
        af.r1_2 entry = (af.r1_2) obj;
        af.s1_2 logTAG = af.x1_2.d;
        return !modelLoader.b(entry, config);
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
