/*
 * Keeps direct references to the views of one daily-study item, so a holder can reach them without
 * repeated lookups. The binding finds nothing itself: whoever builds it inflates the layout, finds
 * every view and passes them in. After that it only hands them out through its final fields and
 * getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of layout item_layout_daily_study: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them.
 */
public final class DailyStudyBinding {
   /**
    * The layout's top view, which getRoot returns; the other fields are views the caller found
    * beneath it.
    */
   public final RelativeLayout rootView;
   public final CardView card8;
   public final CardView cardItemProcessDailyLesson;
   public final ImageView imaCicrleHocphan;
   public final ImageView imaTime;
   public final ImageView ivSettingDaily;
   public final RelativeLayout layoutProgress;
   public final LinearLayout lineCard;
   public final RelativeLayout lineHocPhan;
   public final RelativeLayout lineTime;
   public final ProgressBar pbDailyStudy;
   public final RecyclerView recyclerTrophy;
   public final RelativeLayout relaTrophyToAchive;
   public final RelativeLayout relativeCard8;
   public final RelativeLayout relativeDailyStudy;
   public final RelativeLayout relativeProcess;
   public final TextView tvDailyStudy;
   public final TextView txtDanhhieuCandat;
   public final TextView txtHocPhan;
   public final TextView txtNameHocPhan;
   public final TextView txtNumberDanhhieu;
   public final TextView txtProcess;
   public final TextView txtSeeMoreDailyStudy;
   public final TextView txtTime;
   /**
    * view3 and view8 are held as plain View, so only View methods can be used on them without a
    * cast.
    */
   public final View view3;
   public final View view8;

   /**
    * Stores each argument unchanged, with no null or type checks, so a view the caller failed to
    * find stays null and fails only when first used. After rootView the parameters run in
    * alphabetical order of name, and eight of them are TextViews and eight RelativeLayouts. A
    * swapped argument therefore still compiles and silently binds the wrong view, so every call
    * site must keep this exact order.
    */
   public DailyStudyBinding(RelativeLayout rootView, CardView card8, CardView cardItemProcessDailyLesson, ImageView imaCicrleHocphan, ImageView imaTime, ImageView ivSettingDaily, RelativeLayout layoutProgress, LinearLayout lineCard, RelativeLayout lineHocPhan, RelativeLayout lineTime, ProgressBar pbDailyStudy, RecyclerView recyclerTrophy, RelativeLayout relaTrophyToAchive, RelativeLayout relativeCard8, RelativeLayout relativeDailyStudy, RelativeLayout relativeProcess, TextView tvDailyStudy, TextView txtDanhhieuCandat, TextView txtHocPhan, TextView txtNameHocPhan, TextView txtNumberDanhhieu, TextView txtProcess, TextView txtSeeMoreDailyStudy, TextView txtTime, View view3, View view8) {
      this.rootView = rootView;
      this.card8 = card8;
      this.cardItemProcessDailyLesson = cardItemProcessDailyLesson;
      this.imaCicrleHocphan = imaCicrleHocphan;
      this.imaTime = imaTime;
      this.ivSettingDaily = ivSettingDaily;
      this.layoutProgress = layoutProgress;
      this.lineCard = lineCard;
      this.lineHocPhan = lineHocPhan;
      this.lineTime = lineTime;
      this.pbDailyStudy = pbDailyStudy;
      this.recyclerTrophy = recyclerTrophy;
      this.relaTrophyToAchive = relaTrophyToAchive;
      this.relativeCard8 = relativeCard8;
      this.relativeDailyStudy = relativeDailyStudy;
      this.relativeProcess = relativeProcess;
      this.tvDailyStudy = tvDailyStudy;
      this.txtDanhhieuCandat = txtDanhhieuCandat;
      this.txtHocPhan = txtHocPhan;
      this.txtNameHocPhan = txtNameHocPhan;
      this.txtNumberDanhhieu = txtNumberDanhhieu;
      this.txtProcess = txtProcess;
      this.txtSeeMoreDailyStudy = txtSeeMoreDailyStudy;
      this.txtTime = txtTime;
      this.view3 = view3;
      this.view8 = view8;
   }

   /**
    * Returns the same RelativeLayout the constructor received as rootView.
    */
   public RelativeLayout getRoot() {
      return rootView;
   }
}
