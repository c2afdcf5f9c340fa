/*
 * Reports a Question30View answer to the view's question listener. It sends the question's text,
 * romaja and meaning with tags stripped, plus the view's audio file, and sends no extra text.
 */
package app.layout;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import app.listener.QuestionListener;

/**
 * Runs 1.2 s after the right answer of a Question30View was picked (type 0): reports it, counted
 * right only when no wrong answer was picked before (wasWrong still null).
 */
public final class AnswerReportTask implements Runnable {
    private final Question30View view;
    private final int type;

    public AnswerReportTask(Question30View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        QuestionListener listener = view.getQuestionListener();
        LessonJSONObject.Content content = view.getQuestionObject();
        // A view that has no listener or no question yet reports nothing.
        if (listener != null && content != null) {
            listener.onQuestionAnswered(view.wasWrong == null, text(content.getTextQuestion()), text(content.getRomajaQuestion()),
                    text(content.getMeanQuestion()), view.audioFile, false, "");
        }
    }

    private static String text(String value) {
        // Removes each tag non-greedily, so "<b>hi</b>" becomes "hi", and null becomes an empty
        // string.
        return value == null ? "" : value.replaceAll("<.*?>", "");
    }
}
