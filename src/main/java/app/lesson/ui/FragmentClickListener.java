/*
 * One click listener shared by four fragment types, where the mode picks which fragment the target
 * is cast to and what the click does. Three of the modes run an action through
 * AnimationHelper.animateClick, and one hands the click to the progress fragment. A target that
 * does not match its mode fails the cast with ClassCastException.
 */
package app.lesson.ui;

import android.view.View;

import app.data.AnimationHelper;

import app.exam.FlashCardFragment;

import app.progress.ProgressFragment;

import com.tortator.heyenglish.view.fragment.theory.TheoryFlashCardAlphabetClickAction;
import com.tortator.heyenglish.view.fragment.theory.TheoryFlashCardAlphabetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * 0 means course, 1 means flash card, 2 means progress, and any other value means the alphabet
     * flash card.
     */
    public final int mode;

    public FragmentClickListener(Object o, int mode) {
        this.mode = mode;
        this.target = o;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                CourseFragment fragment = (CourseFragment) this.target;
                // This throws NullPointerException if the target is null, before any animation
                // starts.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The course action is given to the click animation instead of being run directly,
                // with 0.96F passed as its factor.
                AnimationHelper.animateClick(it, new CourseClickAction(fragment), 0.96F);
                return;
            }
            case 1: {
                FlashCardFragment fragment = (FlashCardFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Input is sent only when it is non-empty and input is enabled; an active card is
                // deactivated before its text goes to the callback.
                if (fragment.inputText.length() > 0 && fragment.inputEnabled) {
                    if (fragment.active) {
                        fragment.deactivate();
                    }
                    app.callback.TextCallback callback = fragment.textCallback;
                    if (callback != null) {
                        callback.execute(fragment.inputText);
                    }
                }
                return;
            }
            case 2: {
                ProgressFragment.handleClick((ProgressFragment) this.target, it);
                return;
            }
            // Any mode other than 0, 1 or 2 lands here.
            default: {
                TheoryFlashCardAlphabetFragment fragment =
                        (TheoryFlashCardAlphabetFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnimationHelper.animateClick(it, new TheoryFlashCardAlphabetClickAction(fragment), 0.96F);
            }
        }
    }
}
