// Stand-in for vosk-android's org.vosk.android.RecognitionListener (the AAR is not served by Maven
// Central). The results are Vosk's JSON texts.
package org.vosk.android;

public interface RecognitionListener {
    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onFinalResult(String hypothesis);

    void onError(Exception exception);

    void onTimeout();
}
