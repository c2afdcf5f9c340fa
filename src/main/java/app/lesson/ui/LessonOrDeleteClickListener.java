/*
 * One click listener that either opens a lesson section from the day screen or confirms a delete
 * from a dialog. The mode decides how the two stored objects are cast and used.
 */
package app.lesson.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.AnimationHelper;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LessonOrDeleteClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    /**
     * 0 expects a day fragment and a section; any other value expects a delete action and its
     * dialog.
     */
    public final int mode;

    public LessonOrDeleteClickListener(Object o1, Object o2, int mode) {
        this.mode = mode;
        this.target = o1;
        this.extra = o2;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                DayFragment fragment = (DayFragment) this.target;
                LessonJSONObject.Content section = (LessonJSONObject.Content) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The section is paired with the fragment in the action that the click animation
                // receives.
                AnimationHelper.animateClick(it, new LessonContentClickAction(fragment, section), 0.96F);
                return;
            }
            default: {
                callbacks.Action deleteCallback = (callbacks.Action) this.target;
                AlertDialog dialog = (AlertDialog) this.extra;
                Intrinsics.checkNotNullParameter(deleteCallback, "$deleteCallback");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The delete action runs before the dialog is dismissed, so the dialog stays open
                // until the action returns.
                deleteCallback.execute();
                dialog.dismiss();
            }
        }
    }
}
