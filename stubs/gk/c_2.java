// Stand-in for vosk-android's org.vosk.android.SpeechService (the AAR is not served by Maven
// Central): d = its AudioRecord, e = its recognizer thread (the inner class a_2), a() = stop. The
// thread reads the microphone, feeds the recognizer and reports to the listener on the main thread.
// Unlike the real class the constructor throws nothing: a recorder that cannot start is reported
// to the listener's onError (b) instead.
package gk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class c_2 {
    private final fk.a_2 recognizer;
    private final int bufferSize;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AudioRecord d;
    public a_2 e;

    public c_2(fk.a_2 recognizer, float sampleRate) {
        this.recognizer = recognizer;
        bufferSize = Math.round(sampleRate * 0.2f);
        d = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, (int) sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
    }

    /** Stops listening; the thread reports the final result. False when it was not listening. */
    public boolean a() {
        a_2 thread = e;
        if (thread == null) {
            return false;
        }
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        e = null;
        return true;
    }

    public final class a_2 extends Thread {
        private final gk.a_2 listener;

        public a_2(gk.a_2 listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (d.getState() != AudioRecord.STATE_INITIALIZED) {
                mainHandler.post(() -> listener.b(new IOException("Failed to initialize recorder. Microphone might be already in use.")));
                return;
            }
            d.startRecording();
            if (d.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                d.stop();
                mainHandler.post(() -> listener.b(new IOException("Failed to start recording. Microphone might be already in use.")));
                return;
            }
            short[] buffer = new short[bufferSize];
            while (!interrupted()) {
                int read = d.read(buffer, 0, buffer.length);
                if (read < 0) {
                    mainHandler.post(() -> listener.b(new IOException("error reading audio buffer")));
                    break;
                }
                if (recognizer.acceptWaveForm(buffer, read)) {
                    String result = recognizer.getResult();
                    mainHandler.post(() -> listener.a(result));
                } else {
                    String partial = recognizer.getPartialResult();
                    mainHandler.post(() -> listener.e(partial));
                }
            }
            d.stop();
            String finalResult = recognizer.getFinalResult();
            mainHandler.post(() -> listener.d(finalResult));
        }
    }
}
