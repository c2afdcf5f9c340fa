/*
 * Wraps one call to PrepareExamFragment.showExplanations so it can be posted and run later; it
 * does the same thing for every type value.
 */
package practice;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/** Shows the explanations of the exam page just selected in review. */
public final class ShowExplainRunnable implements Runnable {
    public final PrepareExamFragment fragment;
    public final int type;

    public ShowExplainRunnable(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        fragment.showExplanations();
    }
}
