/*
 * Handles a click on one lesson content entry. It first runs the fragment's shared action, then
 * animates the clicked view with a ContentExplainAction built from this content and fragment.
 */
package app.lesson.ui;

import android.view.View;

import app.data.AnimationHelper;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ContentClickListener implements View.OnClickListener {
    public final LessonFragment2 fragment;
    public final LessonJSONObject.Content content;

    public ContentClickListener(LessonFragment2 fragment, LessonJSONObject.Content content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        LessonFragment2 this$0 = this.fragment;
        LessonJSONObject.Content content = this.content;
        // This check fails fast if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.action.execute();
        AnimationHelper.animateClick(view, new ContentExplainAction(content, this$0), 0.96f);
    }
}
