/*
 * Holds every view of one profile card as a final field, so adapter code reads them directly
 * instead of searching the view tree on each bind. The constructor takes the 33 layout views in a
 * fixed order and fills seven more fields from them. getRoot hands back the outer card.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The view binding of layout item_user_account: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them. Some views are also reached under the other names
 * the holders read.
 */
public final class ProfileBinding {
   public final CardView rootView;
   public final ImageView btnEdit;
   public final RelativeLayout btnLogOut;
   public final TextView btnLogin;
   public final TextView btnRegister;
   public final ImageView btnSyncLogin;
   public final ImageView btnSyncNotLogin;
   public final CircleImageView ivAppellation;
   public final ImageView ivAppellationNotLogin;
   public final CircleImageView ivAvatar;
   public final CircleImageView ivAvatarNotLogin;
   public final ImageView ivLogout;
   public final LinearLayout layoutExpNotLogin;
   public final LinearLayout layoutIconOption;
   public final RelativeLayout layoutUser;
   public final LinearLayout linearExp;
   public final LinearLayout linearLogin;
   public final RelativeLayout relativeIvLevel;
   public final RecyclerView rvShortcuts;
   public final TextView tvAppellation;
   public final TextView tvAppellationNotLogin;
   public final TextView tvExpNumber;
   public final TextView tvExpNumberNotLogin;
   public final TextView tvPracticeScore;
   public final TextView tvSigninNumber;
   public final TextView tvSigninScore;
   public final TextView tvSpace;
   public final TextView tvUserName;
   public final View viewBottom;
   public final RelativeLayout viewDidLogin;
   public final View viewLineNavigate;
   public final RelativeLayout viewNotLogin;
   public final View viewTop;
   /**
    * From here on the fields are not constructor parameters. Each one is the same object as a
    * field above: layoutDidLogin is viewDidLogin, ivLevel is ivAppellation, and so on. Changing a
    * view through either name changes that one view.
    */
   public final RelativeLayout layoutDidLogin;
   public final RelativeLayout layoutNotLogin;
   public final TextView tvNameUser;
   public final CircleImageView ivLevel;
   public final TextView tvBtnLogin;
   public final TextView tvBtnRegister;
   public final ImageView ivSyncNotLogin;

   /**
    * Arguments are matched by position only. Eleven of them are TextViews and several share other
    * types, so swapping two compiles but points a field at the wrong view. No argument is checked
    * for null; a null is stored as it is and only fails when a caller uses that field.
    */
   public ProfileBinding(CardView rootView, ImageView btnEdit, RelativeLayout btnLogOut, TextView btnLogin, TextView btnRegister, ImageView btnSyncLogin, ImageView btnSyncNotLogin, CircleImageView ivAppellation, ImageView ivAppellationNotLogin, CircleImageView ivAvatar, CircleImageView ivAvatarNotLogin, ImageView ivLogout, LinearLayout layoutExpNotLogin, LinearLayout layoutIconOption, RelativeLayout layoutUser, LinearLayout linearExp, LinearLayout linearLogin, RelativeLayout relativeIvLevel, RecyclerView rvShortcuts, TextView tvAppellation, TextView tvAppellationNotLogin, TextView tvExpNumber, TextView tvExpNumberNotLogin, TextView tvPracticeScore, TextView tvSigninNumber, TextView tvSigninScore, TextView tvSpace, TextView tvUserName, View viewBottom, RelativeLayout viewDidLogin, View viewLineNavigate, RelativeLayout viewNotLogin, View viewTop) {
      this.rootView = rootView;
      this.btnEdit = btnEdit;
      this.btnLogOut = btnLogOut;
      this.btnLogin = btnLogin;
      this.btnRegister = btnRegister;
      this.btnSyncLogin = btnSyncLogin;
      this.btnSyncNotLogin = btnSyncNotLogin;
      this.ivAppellation = ivAppellation;
      this.ivAppellationNotLogin = ivAppellationNotLogin;
      this.ivAvatar = ivAvatar;
      this.ivAvatarNotLogin = ivAvatarNotLogin;
      this.ivLogout = ivLogout;
      this.layoutExpNotLogin = layoutExpNotLogin;
      this.layoutIconOption = layoutIconOption;
      this.layoutUser = layoutUser;
      this.linearExp = linearExp;
      this.linearLogin = linearLogin;
      this.relativeIvLevel = relativeIvLevel;
      this.rvShortcuts = rvShortcuts;
      this.tvAppellation = tvAppellation;
      this.tvAppellationNotLogin = tvAppellationNotLogin;
      this.tvExpNumber = tvExpNumber;
      this.tvExpNumberNotLogin = tvExpNumberNotLogin;
      this.tvPracticeScore = tvPracticeScore;
      this.tvSigninNumber = tvSigninNumber;
      this.tvSigninScore = tvSigninScore;
      this.tvSpace = tvSpace;
      this.tvUserName = tvUserName;
      this.viewBottom = viewBottom;
      this.viewDidLogin = viewDidLogin;
      this.viewLineNavigate = viewLineNavigate;
      this.viewNotLogin = viewNotLogin;
      this.viewTop = viewTop;
      // The aliases are assigned from the same parameters as their source fields, so an alias can
      // never refer to a different view than its source.
      this.layoutDidLogin = viewDidLogin;
      this.layoutNotLogin = viewNotLogin;
      this.tvNameUser = tvUserName;
      this.ivLevel = ivAppellation;
      this.tvBtnLogin = btnLogin;
      this.tvBtnRegister = btnRegister;
      this.ivSyncNotLogin = btnSyncNotLogin;
   }

   /**
    * Returns the CardView passed as the first constructor argument, the outermost view of the
    * item.
    */
   public CardView getRoot() {
      return rootView;
   }
}
