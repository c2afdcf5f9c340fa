// Stand-in for vosk-android's org.vosk.android.RecognitionListener (the AAR is not served by Maven
// Central): e = onPartialResult, a = onResult, d = onFinalResult, b = onError, c = onTimeout. The
// results are Vosk's JSON texts.
package gk;

public interface a_2 {
    void e(String partialResult);

    void a(String result);

    void d(String finalResult);

    void b(Exception error);

    void c();
}
