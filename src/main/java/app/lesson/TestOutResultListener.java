/*
 * Declares the two reports that an implementer receives from a test-out quiz; the interface holds
 * no state and implements nothing itself.
 */
package app.lesson;

import java.util.List;

/**
 * What a test-out quiz (TestOutContentView) reports: it ran past its last question, or the learner
 * ran out of lives.
 */
public interface TestOutResultListener {
    void onTestFinished(int questionCount, int totalLives, boolean pass, List<String> keyIds, int maxLives, int failScore);

    void onOutOfLives();
}
