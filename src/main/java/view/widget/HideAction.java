/*
 * Wraps AchievementView.hide() as an Action so ViewClickListener can pass it to animateClick.
 */
package view.widget;

import callbacks.Action;

public final class HideAction implements Action {

   public final AchievementView page;

   @Override
   public void execute() {
      page.hide();
   }

   public HideAction(AchievementView page) {
      this.page = page;
   }
}
