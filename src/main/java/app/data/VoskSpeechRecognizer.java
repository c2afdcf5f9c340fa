/*
 * Wraps the Vosk offline speech recognizer as one shared object. initModel loads the model once.
 * toggleListening then starts a SpeechService whose worker thread reports back through the
 * RecognitionListener methods here, and these forward to the callbacks stored by setCallbacks. A
 * second toggleListening call or stop ends the session. lastText keeps the latest partial result
 * so it can be polled through getPartialResult.
 */
package app.data;

import android.content.Context;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.vosk.Model;
import org.vosk.android.RecognitionListener;
import org.vosk.android.SpeechService;
import org.vosk.android.StorageService;

public final class VoskSpeechRecognizer implements RecognitionListener {
    /**
     * Holds the double-checked singleton lookup; the null argument only fills the marker
     * parameter.
     */
    public static final RecognizerProvider companion = new RecognizerProvider(null);
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built object.
     */
    public static volatile VoskSpeechRecognizer instance;
    /**
     * Null until VoskModelCallback stores the loaded model. toggleListening passes whatever is
     * here to the new recognizer.
     */
    public Model model;
    /**
     * Set by toggleListening when listening starts. stop and a second toggleListening call set it
     * back to null.
     */
    public SpeechService recognizer;
    /**
     * Each of these callbacks may be null, and the listener methods skip null ones. setCallbacks
     * replaces all five together.
     */
    public Function1<? super Exception, Unit> errorCallback;
    public Function1<? super String, Unit> partialCallback;
    public Function1<? super String, Unit> finalCallback;
    public Function1<? super String, Unit> resultCallback;
    public Function0<Unit> completeCallback;
    /**
     * The context from the first getInstance call; later callers' contexts are not used.
     */
    public final Context context;
    /**
     * Never null: starts as "", is reset by toggleListening, and a null partial result is stored
     * as "".
     */
    public String lastText;

    /** The process-wide recognizer, as companion.getInstance gives it. */
    public static VoskSpeechRecognizer getInstance(Context context) {
        return companion.getInstance(context);
    }

    public final String getPartialResult() {
        return lastText;
    }

    /**
     * Loads the offline model once: StorageService unpacks the assets' MODEL_ASSET folder into the
     * app's files and opens it; VoskModelCallback then sets model and runs onReady, or
     * ExceptionResultListener hands onError the reason. Either may be null.
     */
    public final void initModel(Function0<Unit> onReady, Function1<? super IOException, Unit> onError) {
        if (model == null) {
            StorageService.unpack(context, MODEL_ASSET, MODEL_ASSET, new VoskModelCallback(this, onReady), new ExceptionResultListener(onError));
        }
    }

    /**
     * Used as both the asset folder to unpack and the target folder name in app storage.
     */
    public static final String MODEL_ASSET = "model-en-us";

    public VoskSpeechRecognizer(Context ctx) {
        context = ctx;
        lastText = "";
    }

    public void onPartialResult(String str) {
        // The callback still gets the raw str, which may be null, while lastText gets "" in that
        // case.
        lastText = str == null ? "" : str;
        Function1<? super String, Unit> partial = partialCallback;
        if (partial != null) {
            partial.invoke(str);
        }
    }

    /**
     * Result, final result and error each go only to their own callback; none of them changes
     * lastText.
     */
    public void onResult(String str) {
        Function1<? super String, Unit> result = resultCallback;
        if (result != null) {
            result.invoke(str);
        }
    }

    public void onFinalResult(String str) {
        Function1<? super String, Unit> callback = finalCallback;
        if (callback != null) {
            callback.invoke(str);
        }
    }


    public void onError(Exception exc) {
        Function1<? super Exception, Unit> callback = errorCallback;
        if (callback != null) {
            callback.invoke(exc);
        }
    }

    /**
     * A timeout from the service is reported through completeCallback, the only place that
     * callback is called.
     */
    public void onTimeout() {
        Function0<Unit> completeCallbackFunction = completeCallback;
        if (completeCallbackFunction != null) {
            completeCallbackFunction.invoke();
        }
    }

    /**
     * Stops the session and drops the service, so the next toggleListening call builds a new one.
     */
    public final void stop() {
        SpeechService speechService = recognizer;
        if (speechService != null) {
            Intrinsics.checkNotNull(speechService);
            speechService.stop();
            recognizer = null;
        }
    }


    /**
     * Stops the service and frees its recorder but leaves recognizer set, so stop and
     * toggleListening still see the old service afterwards.
     */
    public final void release() {
        SpeechService service = recognizer;
        if (service != null) {
            service.stop();
            service.recorder.release();
        }
    }


    // Stops the running service if there is one, otherwise creates a new one and starts listening.
    public final void toggleListening(Function1<? super Exception, Unit> errorCallback) {
        // Cleared on both start and stop, so a poll never returns text from the previous session.
        this.lastText = "";
        SpeechService speechService = recognizer;
        if (speechService != null) {
            speechService.stop();
            this.recognizer = null;
        } else {
            // 16000.0f is the sample rate in Hz, given to both the recognizer and the audio
            // service.
            VoskRecognizer recognizer = new VoskRecognizer(model, 16000.0f);

            SpeechService speechService2 = new SpeechService(recognizer, 16000.0f);
            this.recognizer = speechService2;
            try {
                // The worker thread is created and started only while recognizerThread is still null.
                if (speechService2.recognizerThread == null) {
                    (speechService2.recognizerThread = speechService2.new RecognizerThread(this)).start();
                }
            } catch (Exception e) {
                // Startup errors go to the errorCallback argument, not the stored field.
                // recognizer stays set, so the next call takes the stop branch.
                errorCallback.invoke(e);
            }
        }
    }

    /**
     * Replaces all five callbacks at once; passing null for one turns that event off.
     */
    public final void setCallbacks(Function1<? super Exception, Unit> onError, Function1<? super String, Unit> partialCallback, Function1<? super String, Unit> finalCallback, Function1<? super String, Unit> resultCallback, Function0<Unit> completeCallback) {
        this.errorCallback = onError;
        this.partialCallback = partialCallback;
        this.finalCallback = finalCallback;
        this.resultCallback = resultCallback;
        this.completeCallback = completeCallback;
    }

    public static final class RecognizerProvider {
        public RecognizerProvider(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same object on every call; only the first call's context is used to build
         * it.
         */
        public final VoskSpeechRecognizer getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            VoskSpeechRecognizer temp;
            synchronized (this) {
                if (VoskSpeechRecognizer.instance != null) {
                    temp = VoskSpeechRecognizer.instance;
                    Intrinsics.checkNotNull(temp);
                } else {
                    synchronized (VoskSpeechRecognizer.class) {
                        // The outer lock is on the provider and the inner one on the class.
                        // Testing for null again inside the inner lock keeps a second object from
                        // being made.
                        if (VoskSpeechRecognizer.instance != null) {
                            temp = VoskSpeechRecognizer.instance;
                        } else {
                            VoskSpeechRecognizer.instance = new VoskSpeechRecognizer(context);
                            temp = VoskSpeechRecognizer.instance;
                        }
                        Intrinsics.checkNotNull(temp);
                    }
                }
            }
            return temp;
        }
    }
}
