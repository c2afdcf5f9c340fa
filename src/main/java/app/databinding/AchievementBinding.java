/*
 * Holds the views of the achievement layout as public final fields. It is filled through its
 * constructor and looks up nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/** The view binding of layout view_earn_achievement, which AchievementView fills in. */
public final class AchievementBinding {
   public final FrameLayout rootView;
   public final ImageView bgAchievement;
   public final CardView btnSubmit;
   public final CircleImageView ivAchievement;
   public final LinearLayout layoutShare;
   public final TextView tvDesc;
   public final TextView tvEarn;
   public final TextView tvTitle;
   public final View viewBackground;
   public final ConstraintLayout viewContent;

   /**
    * Stores each view as given, with no checks; the argument order must match, since several
    * parameters share a type.
    */
   public AchievementBinding(FrameLayout rootView, ImageView bgAchievement, CardView btnSubmit, CircleImageView ivAchievement, LinearLayout layoutShare, TextView tvDesc, TextView tvEarn, TextView tvTitle, View viewBackground, ConstraintLayout viewContent) {
      this.rootView = rootView;
      this.bgAchievement = bgAchievement;
      this.btnSubmit = btnSubmit;
      this.ivAchievement = ivAchievement;
      this.layoutShare = layoutShare;
      this.tvDesc = tvDesc;
      this.tvEarn = tvEarn;
      this.tvTitle = tvTitle;
      this.viewBackground = viewBackground;
      this.viewContent = viewContent;
   }

   /**
    * Returns the same view as the public rootView field.
    */
   public FrameLayout getRoot() {
      return rootView;
   }
}
