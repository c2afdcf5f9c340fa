/*
 * Dispatches a click on the type fixed at construction. Only type 3 does anything; every other
 * value leaves the click without effect.
 */
package listener;

import android.view.View;

import com.tortator.heyenglish.view.fragment.question.TheoryFragment;

/**
 * Click listener whose type picks the target's job. Type 3 (TheoryFragment's btn_again) requests
 * the lesson from the server again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RetryClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 3:
                ((TheoryFragment) target).loadLessonsFromApi();
                break;
        }
    }
}
