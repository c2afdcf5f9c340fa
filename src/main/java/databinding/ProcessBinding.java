/*
 * Holds the views of the weekly progress item: progress bars and counts, a level section with six
 * appellation items and six matching detail items, and seven day views. The caller finds every
 * view and passes it in. The binding only exposes them as final fields and through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.tortator.heyenglish.view.custom_view.user.AppellationDetailItemView;
import com.tortator.heyenglish.view.custom_view.user.AppellationItemView;
import com.tortator.heyenglish.view.custom_view.user.ProcessWeekItemView;

/**
 * The view binding of layout item_user_process_week: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them.
 */
public final class ProcessBinding {
   public final RelativeLayout rootView;
   public final LinearLayout btnMoreAppellation;
   public final ImageView ivArrow;
   public final LinearLayout layoutLevel;
   /**
    * layoutProcess is a CardView despite its name.
    */
   public final CardView layoutProcess;
   public final ProgressBar pbProgress;
   public final ProgressBar pbProgressDetail;
   public final TextView tvCorrect;
   public final TextView tvExpToday;
   public final TextView tvMoreAppellation;
   public final TextView tvPercent;
   public final TextView tvTitle;
   public final TextView tvToday;
   /**
    * The six AppellationItemView fields and the six AppellationDetailItemView fields use the same
    * six names. Each item has a detail counterpart named viewDetail plus that name, for example
    * viewDaiUy and viewDetailDaiUy.
    */
   public final AppellationItemView viewBinhNhat;
   public final View viewCenter;
   public final AppellationItemView viewDaiTa;
   public final AppellationItemView viewDaiTuong;
   public final AppellationItemView viewDaiUy;
   public final AppellationDetailItemView viewDetailBinhNhat;
   public final AppellationDetailItemView viewDetailDaiTa;
   public final AppellationDetailItemView viewDetailDaiTuong;
   public final AppellationDetailItemView viewDetailDaiUy;
   public final AppellationDetailItemView viewDetailTanBinh;
   public final AppellationDetailItemView viewDetailThuongSi;
   /**
    * The seven day views are declared in alphabetical order (Fri, Mon, Sat, Sun, Thu, Tue, Wed),
    * not week order, and the constructor takes them in that same order. A caller passing them
    * Monday to Sunday would bind the wrong days without any compile error.
    */
   public final ProcessWeekItemView viewFri;
   public final ProcessWeekItemView viewMon;
   /**
    * viewProcessAppellationDetail is a RelativeLayout despite its view prefix, and it sits among
    * the day views only because of name order.
    */
   public final RelativeLayout viewProcessAppellationDetail;
   public final ProcessWeekItemView viewSat;
   public final ProcessWeekItemView viewSun;
   public final AppellationItemView viewTanBinh;
   public final ProcessWeekItemView viewThu;
   public final AppellationItemView viewThuongSi;
   public final ProcessWeekItemView viewTue;
   public final ProcessWeekItemView viewWed;

   /**
    * Stores its 34 arguments unchanged, with no null or type checks. After rootView the parameters
    * are ordered alphabetically, and many share a type: six AppellationItemView, six
    * AppellationDetailItemView and seven ProcessWeekItemView. A reordering at the call site
    * therefore compiles and silently swaps views.
    */
   public ProcessBinding(RelativeLayout rootView, LinearLayout btnMoreAppellation, ImageView ivArrow, LinearLayout layoutLevel, CardView layoutProcess, ProgressBar pbProgress, ProgressBar pbProgressDetail, TextView tvCorrect, TextView tvExpToday, TextView tvMoreAppellation, TextView tvPercent, TextView tvTitle, TextView tvToday, AppellationItemView viewBinhNhat, View viewCenter, AppellationItemView viewDaiTa, AppellationItemView viewDaiTuong, AppellationItemView viewDaiUy, AppellationDetailItemView viewDetailBinhNhat, AppellationDetailItemView viewDetailDaiTa, AppellationDetailItemView viewDetailDaiTuong, AppellationDetailItemView viewDetailDaiUy, AppellationDetailItemView viewDetailTanBinh, AppellationDetailItemView viewDetailThuongSi, ProcessWeekItemView viewFri, ProcessWeekItemView viewMon, RelativeLayout viewProcessAppellationDetail, ProcessWeekItemView viewSat, ProcessWeekItemView viewSun, AppellationItemView viewTanBinh, ProcessWeekItemView viewThu, AppellationItemView viewThuongSi, ProcessWeekItemView viewTue, ProcessWeekItemView viewWed) {
      this.rootView = rootView;
      this.btnMoreAppellation = btnMoreAppellation;
      this.ivArrow = ivArrow;
      this.layoutLevel = layoutLevel;
      this.layoutProcess = layoutProcess;
      this.pbProgress = pbProgress;
      this.pbProgressDetail = pbProgressDetail;
      this.tvCorrect = tvCorrect;
      this.tvExpToday = tvExpToday;
      this.tvMoreAppellation = tvMoreAppellation;
      this.tvPercent = tvPercent;
      this.tvTitle = tvTitle;
      this.tvToday = tvToday;
      this.viewBinhNhat = viewBinhNhat;
      this.viewCenter = viewCenter;
      this.viewDaiTa = viewDaiTa;
      this.viewDaiTuong = viewDaiTuong;
      this.viewDaiUy = viewDaiUy;
      this.viewDetailBinhNhat = viewDetailBinhNhat;
      this.viewDetailDaiTa = viewDetailDaiTa;
      this.viewDetailDaiTuong = viewDetailDaiTuong;
      this.viewDetailDaiUy = viewDetailDaiUy;
      this.viewDetailTanBinh = viewDetailTanBinh;
      this.viewDetailThuongSi = viewDetailThuongSi;
      this.viewFri = viewFri;
      this.viewMon = viewMon;
      this.viewProcessAppellationDetail = viewProcessAppellationDetail;
      this.viewSat = viewSat;
      this.viewSun = viewSun;
      this.viewTanBinh = viewTanBinh;
      this.viewThu = viewThu;
      this.viewThuongSi = viewThuongSi;
      this.viewTue = viewTue;
      this.viewWed = viewWed;
   }

   /**
    * Returns the rootView field, the same object the constructor received.
    */
   public RelativeLayout getRoot() {
      return rootView;
   }
}
