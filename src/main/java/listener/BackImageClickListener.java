/*
 * Dispatches a click on the type fixed at construction. A click with any type other than 4 does
 * nothing.
 */
package listener;

import android.view.View;

import base.BaseFragment;

/**
 * Click listener whose type picks the target's job. Type 4 (TheoryFragment's img_back, shown while
 * loading and on an empty lesson) goes back to the previous screen.
 */
public final class BackImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BackImageClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 4:
                ((BaseFragment) target).getNavController().popBackStack();
                break;
        }
    }
}
