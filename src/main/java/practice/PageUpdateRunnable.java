/*
 * PrepareExamFragment posts this and it runs later; type chooses between the first pager setup and
 * showing explanations.
 */
package practice;

import androidx.viewpager.widget.ViewPager;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/**
 * Type 1, once the exam pages are set: opens the start page (the clicked question in review) and
 * from then on follows the pager's page changes. Type 0: shows the explanations of the current page.
 */
public final class PageUpdateRunnable implements Runnable {
    public final PrepareExamFragment fragment;
    public final int type;

    public PageUpdateRunnable(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            ViewPager viewPager = fragment.getBinding().viewPager;
            // Jumps without animation, and before the listener is added, so the jump fires no page
            // change; updatePage is then called directly for the start page.
            viewPager.setCurrentItem(fragment.getStartFragmentPosition(), false);
            viewPager.addOnPageChangeListener(fragment);
            fragment.updatePage(fragment.getStartFragmentPosition(), true);
        } else {
            fragment.showExplanations();
        }
    }
}
