// Temporary: view/widget/ViewClickListener.java as AchievementView (kind 0) uses it, while that
// shared file stays out of the build (its other kind needs app.lesson.ui.ReadingFragment). Delete
// this file when view/widget/ViewClickListener.java is taken into the build.
package view.widget;

import android.view.View;

import app.data.AnimationHelper;

public final class ViewClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ViewClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      AnimationHelper.animateClick(view, new HideAction((AchievementView) target), 0.96F);
   }
}
