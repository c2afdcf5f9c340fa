/*
 * Collects the certificate screen's views in one holder whose fields cannot be reassigned: the
 * root layout, the answer card, two image views, the layout sections, and the text views for the
 * holder's details, scores, level and dates. It does no inflation or lookup. Whoever creates it
 * supplies every view, and the binding only exposes them as final fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of layout fragment_get_certificate_exan (GetCertificateExamFragment looks its views up itself). */
public final class GetCertificateExamBinding {
    /**
     * The screen's top-level RelativeLayout, exposed directly as a field; this binding has no
     * getRoot.
     */
    public final RelativeLayout root;
    /**
     * btnAnswer is a CardView, not a Button, so any click handling is attached to the card by the
     * caller.
     */
    public final CardView btnAnswer;
    public final ImageView imgBack;
    public final ImageView ivArrowDown;
    /**
     * Six LinearLayouts follow, from layoutShare to linearScore; only their names tell them apart
     * at the constructor.
     */
    public final LinearLayout layoutShare;
    public final LinearLayout lineTitle;
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final LinearLayout linearCertificate;
    public final LinearLayout linearScore;
    /**
     * Seven RelativeLayout sections follow, all of one type, so a swap between them at the call
     * site goes unnoticed by the compiler.
     */
    public final RelativeLayout relativeCertificate;
    public final RelativeLayout relativeInfo;
    public final RelativeLayout relativeLRW;
    public final RelativeLayout relativeLevel;
    public final RelativeLayout relativeListenRead;
    public final RelativeLayout relativeScore12;
    public final RelativeLayout relativeTotalScore;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvCountryUser;
    public final TextView tvDayOfBirth;
    public final TextView tvL;
    public final TextView tvLevel;
    public final TextView tvNameUser;
    public final TextView tvPassed;
    public final TextView tvR;
    public final TextView tvSc12;
    /**
     * tvScore, tvScore1 to tvScore3, tvTotalScore and tvTotalScore1 are separate TextViews. The
     * binding holds no score values, so whatever fills them decides how the parts and totals
     * relate.
     */
    public final TextView tvScore;
    public final TextView tvScore1;
    public final TextView tvScore2;
    public final TextView tvScore3;
    public final TextView tvSection;
    public final TextView tvSexUser;
    public final TextView tvTestType;
    public final TextView tvTimeCertificate;
    /**
     * Issue time and expiry time sit in two separate TextViews, and the binding formats neither.
     */
    public final TextView tvTimeCertificateExpire;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextView tvTotalScore;
    public final TextView tvTotalScore1;
    public final TextView tvW;
    public final TextView txtTitleExam;

    /**
     * Assigns each of its 42 arguments to the matching field with no null or type checks, so a
     * view the caller failed to find stays null until first used. After root the parameters run in
     * alphabetical order of name, and the last 25 are all TextViews. A shifted or swapped argument
     * therefore still compiles and binds the wrong text. A new view goes in at its alphabetical
     * place, and every call site must be updated to match.
     */
    public GetCertificateExamBinding(RelativeLayout root, CardView btnAnswer, ImageView imgBack, ImageView ivArrowDown,
            LinearLayout layoutShare, LinearLayout lineTitle, LinearLayout linear1, LinearLayout linear2,
            LinearLayout linearCertificate, LinearLayout linearScore, RelativeLayout relativeCertificate,
            RelativeLayout relativeInfo, RelativeLayout relativeLRW, RelativeLayout relativeLevel,
            RelativeLayout relativeListenRead, RelativeLayout relativeScore12,
            RelativeLayout relativeTotalScore, TextView tv1, TextView tv2, TextView tvCountryUser,
            TextView tvDayOfBirth, TextView tvL, TextView tvLevel, TextView tvNameUser, TextView tvPassed,
            TextView tvR, TextView tvSc12, TextView tvScore, TextView tvScore1, TextView tvScore2,
            TextView tvScore3, TextView tvSection, TextView tvSexUser, TextView tvTestType,
            TextView tvTimeCertificate, TextView tvTimeCertificateExpire, TextView tvTitle1,
            TextView tvTitle2, TextView tvTotalScore, TextView tvTotalScore1, TextView tvW,
            TextView txtTitleExam) {
        // Every field is final and set only here, so pointing the binding at a different view
        // means building a new binding.
        this.root = root;
        this.btnAnswer = btnAnswer;
        this.imgBack = imgBack;
        this.ivArrowDown = ivArrowDown;
        this.layoutShare = layoutShare;
        this.lineTitle = lineTitle;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linearCertificate = linearCertificate;
        this.linearScore = linearScore;
        this.relativeCertificate = relativeCertificate;
        this.relativeInfo = relativeInfo;
        this.relativeLRW = relativeLRW;
        this.relativeLevel = relativeLevel;
        this.relativeListenRead = relativeListenRead;
        this.relativeScore12 = relativeScore12;
        this.relativeTotalScore = relativeTotalScore;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCountryUser = tvCountryUser;
        this.tvDayOfBirth = tvDayOfBirth;
        this.tvL = tvL;
        this.tvLevel = tvLevel;
        this.tvNameUser = tvNameUser;
        this.tvPassed = tvPassed;
        this.tvR = tvR;
        this.tvSc12 = tvSc12;
        this.tvScore = tvScore;
        this.tvScore1 = tvScore1;
        this.tvScore2 = tvScore2;
        this.tvScore3 = tvScore3;
        this.tvSection = tvSection;
        this.tvSexUser = tvSexUser;
        this.tvTestType = tvTestType;
        this.tvTimeCertificate = tvTimeCertificate;
        this.tvTimeCertificateExpire = tvTimeCertificateExpire;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTotalScore = tvTotalScore;
        this.tvTotalScore1 = tvTotalScore1;
        this.tvW = tvW;
        this.txtTitleExam = txtTitleExam;
    }
}
