package base;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/**
 * Moves the exam pager on to the next page, after a skill or intro page is done (types 1 and 3) or
 * a question is answered (type 2).
 */
public final class NextPageRunnable implements Runnable {
    public final PrepareExamFragment fragment;
    public final int type;

    public NextPageRunnable(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        if (fragment.getBinding() != null) {
            fragment.getBinding().viewPager.setCurrentItem(fragment.getBinding().viewPager.getCurrentItem() + 1);
        }
    }
}
