/*
 * Lets a question view report answers and moves to its host through two calls.
 */
package app.listener;

/**
 * What a question view reports: the question was answered (right or not, with its text, romaja,
 * meaning and audio), or the learner moves on.
 */
public interface QuestionListener {
    void nextQuestion();

    /**
     * correct says whether the answer was right; the other values describe the question's text,
     * romaja, meaning and audio.
     */
    void onQuestionAnswered(boolean correct, String text, String romaja, String mean, String audioUrl, boolean flag, String extra);
}
