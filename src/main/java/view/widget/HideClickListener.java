/*
 * Calls hide() on its AchievementView for any click; AchievementView sets it on the backdrop
 * behind the card.
 */
package view.widget;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {

   public final AchievementView owner;

   public HideClickListener(AchievementView owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      AchievementView owner = this.owner;
      owner.hide();
   }
}
