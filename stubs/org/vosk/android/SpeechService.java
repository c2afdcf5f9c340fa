// Stand-in for vosk-android's org.vosk.android.SpeechService (the AAR is not served by Maven
// Central). The app starts the recognizer thread itself, so the recorder, the thread and the
// thread's class, private in the library, are public here. The recognizer is app.data.VoskRecognizer,
// which stands in for org.vosk.Recognizer. The thread reads the microphone, feeds the recognizer and
// reports to the listener on the main thread. Unlike the real class the constructor throws nothing:
// a recorder that cannot start is reported to the listener's onError instead.
package org.vosk.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.data.VoskRecognizer;

public final class SpeechService {
    private final VoskRecognizer recognizer;
    private final int bufferSize;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AudioRecord recorder;
    public RecognizerThread recognizerThread;

    public SpeechService(VoskRecognizer recognizer, float sampleRate) {
        this.recognizer = recognizer;
        bufferSize = Math.round(sampleRate * 0.2f);
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, (int) sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
    }

    /** Stops listening; the thread reports the final result. False when it was not listening. */
    public boolean stop() {
        RecognizerThread thread = recognizerThread;
        if (thread == null) {
            return false;
        }
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        recognizerThread = null;
        return true;
    }

    public final class RecognizerThread extends Thread {
        private final RecognitionListener listener;

        /**
         * Takes no timeout, so onTimeout is never called; vosk-android's thread can also take a
         * timeout in samples and reports onTimeout when it runs out.
         */
        public RecognizerThread(RecognitionListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                mainHandler.post(() -> listener.onError(new IOException("Failed to initialize recorder. Microphone might be already in use.")));
                return;
            }
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                mainHandler.post(() -> listener.onError(new IOException("Failed to start recording. Microphone might be already in use.")));
                return;
            }
            short[] buffer = new short[bufferSize];
            while (!interrupted()) {
                int read = recorder.read(buffer, 0, buffer.length);
                // A failed read goes to onError and the loop still ends with a final result;
                // vosk-android's thread throws a RuntimeException here.
                if (read < 0) {
                    mainHandler.post(() -> listener.onError(new IOException("error reading audio buffer")));
                    break;
                }
                if (recognizer.acceptWaveForm(buffer, read)) {
                    String result = recognizer.getResult();
                    mainHandler.post(() -> listener.onResult(result));
                } else {
                    String partial = recognizer.getPartialResult();
                    mainHandler.post(() -> listener.onPartialResult(partial));
                }
            }
            recorder.stop();
            String finalResult = recognizer.getFinalResult();
            mainHandler.post(() -> listener.onFinalResult(finalResult));
        }
    }
}
