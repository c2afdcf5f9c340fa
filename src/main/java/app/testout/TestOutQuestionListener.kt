/*
 * Connects the question views to TestOutContentView's static helpers. romaja, audioUrl, flag and
 * extra arrive with each answer but play no part here.
 */
package app.testout

import app.listener.QuestionListener

/**
 * What the question views of a test-out quiz report. Moving on shows the next question; an answer
 * costs a life when wrong and, unless that was the last life, is shown on the check panel, whose
 * continue button moves on.
 */
class TestOutQuestionListener(private val view: TestOutContentView) : QuestionListener {
    override fun nextQuestion() {
        TestOutContentView.nextQuestionOf(view)
    }

    override fun onQuestionAnswered(
        correct: Boolean, text: String?, romaja: String?, mean: String?, audioUrl: String?, flag: Boolean, extra: String?
    ) {
        // This relies on short-circuit evaluation: a right answer never calls loseLifeOf. A wrong
        // answer shows the panel only when loseLifeOf returns true; otherwise no panel appears and
        // nothing moves on from here.
        if (correct || TestOutContentView.loseLifeOf(view)) {
            TestOutContentView.checkViewOf(view).show(correct, text, mean)
        }
    }
}
