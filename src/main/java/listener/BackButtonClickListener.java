/*
 * Dispatches a click on the type fixed at construction. A click with any type other than 2 does
 * nothing.
 */
package listener;

import android.view.View;

import base.BaseFragment;

/**
 * Click listener whose type picks the target's job. Type 2 (TheoryFragment's btn_back) goes back
 * to the previous screen.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BackButtonClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 2:
                ((BaseFragment) target).getNavController().popBackStack();
                break;
        }
    }
}
