/*
 * Routes a click to one of two fragment behaviours, chosen by the kind fixed at construction. Kind
 * 0 animates the clicked view with an explain action for an ExerciseFragment. Any other kind first
 * runs the list fragment's reset action and then, only when its item list is non-empty, animates
 * the click with an ExerciseDialog.
 */
package app.lesson.ui;

import android.view.View;

import app.data.AnimationHelper;
import app.layout.ExerciseDialog;
import app.layout.ExerciseListFragment;
import kotlin.jvm.internal.Intrinsics;

// kind 0 targets an ExerciseFragment, any other kind an ExerciseListFragment.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExerciseFragment currentExerciseFragment = (ExerciseFragment) this.target;
                Intrinsics.checkNotNullParameter(currentExerciseFragment, "this$0");
                AnimationHelper.animateClick(view, new ExerciseExplainAction(currentExerciseFragment), 0.96f);
                return;
            default:
                ExerciseListFragment fragment = (ExerciseListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onReset.execute();
                // When the list is empty, the reset still runs but no dialog animation starts.
                if (!fragment.items.isEmpty()) {
                    AnimationHelper.animateClick(view, new ExerciseDialog(fragment), 0.96f);
                }
                return;
        }
    }
}
