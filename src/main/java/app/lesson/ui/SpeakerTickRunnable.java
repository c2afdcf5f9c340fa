/*
 * Drives QuestionView's speaker animation by one step per run. It holds the view and a type, and
 * run delegates straight to the static advance method.
 */
package app.lesson.ui;

import app.layout.QuestionView;

/**
 * The next frame of QuestionView's speaker animation (type 1), posted every 200 ms while the audio
 * plays.
 */
public final class SpeakerTickRunnable implements Runnable {
    private final QuestionView view;
    private final int type;

    public SpeakerTickRunnable(QuestionView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        // Advances one frame only; this runnable never reposts itself.
        QuestionView.advanceSpeakerAnimate(view);
    }
}
