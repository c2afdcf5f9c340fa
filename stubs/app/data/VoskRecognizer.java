// Stand-in for vosk's org.vosk.Recognizer as the files create it: the real class is served
// (com.alphacephei:vosk:0.3.45, checked with javap) but its constructor throws IOException, which
// the caller does not catch, and it needs Vosk's native library and a model, neither of which can
// be had here. With a model it hands every call on to the real Recognizer; with none (no model
// ships, so VoskSpeechRecognizer.initModel never sets one) it hears no words: every result is empty.
package app.data;

import java.io.IOException;

import org.vosk.Model;
import org.vosk.Recognizer;

public final class VoskRecognizer {
    private final Recognizer recognizer;

    public VoskRecognizer(Model model, float sampleRate) {
        try {
            recognizer = model == null ? null : new Recognizer(model, sampleRate);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the audio ends an utterance, so that getResult holds its text. */
    public boolean acceptWaveForm(short[] data, int length) {
        return recognizer != null && recognizer.acceptWaveForm(data, length);
    }

    public String getResult() {
        return recognizer == null ? "{\"text\" : \"\"}" : recognizer.getResult();
    }

    public String getPartialResult() {
        return recognizer == null ? "{\"partial\" : \"\"}" : recognizer.getPartialResult();
    }

    public String getFinalResult() {
        return recognizer == null ? "{\"text\" : \"\"}" : recognizer.getFinalResult();
    }
}
