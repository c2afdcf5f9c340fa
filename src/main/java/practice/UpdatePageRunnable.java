/*
 * Created with a position and whether that is the start page; when run, it checks that the exam
 * still shows that page.
 */
package practice;

import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/**
 * In review, for the page the exam opened at (onStart) whose question page was not made yet when it
 * was selected: if it is still the current page and has explanations now, shows them.
 */
public final class UpdatePageRunnable implements Runnable {
    public final PrepareExamFragment fragment;
    public final int position;
    public final boolean onStart;

    public UpdatePageRunnable(PrepareExamFragment fragment, int position, boolean onStart) {
        this.fragment = fragment;
        this.position = position;
        this.onStart = onStart;
    }

    @Override
    public void run() {
        // Does nothing for a page other than the start one, for a detached fragment, for a pager
        // that has moved elsewhere in the meantime, or when the adapter is missing.
        if (!onStart || !fragment.isAdded() || fragment.getCurrentPosition() != position || fragment.getPagerAdapter() == null) {
            return;
        }
        // Whether explanations exist depends on the app language as well as the page.
        if (fragment.getPagerAdapter().hasExplanation(position, fragment.getLanguageApp())) {
            fragment.setShowExplain(true);
            fragment.getBinding().btnExplain.setVisibility(View.VISIBLE);
            fragment.showExplanations();
        }
    }
}
