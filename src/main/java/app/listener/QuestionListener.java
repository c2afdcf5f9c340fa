package app.listener;

/**
 * What a question view reports: the question was answered (right or not, with its text, romaja,
 * meaning and audio), or the learner moves on. Also called app.question.QuestionListener and
 * l5.QuestionListener.
 */
public interface QuestionListener {
    void nextQuestion();

    void onQuestionAnswered(boolean correct, String text, String romaja, String mean, String audioUrl, boolean flag, String extra);
}
