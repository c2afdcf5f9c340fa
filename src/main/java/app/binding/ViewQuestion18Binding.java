/*
 * Holds the views of the speaking question as public final fields. The constructor only stores
 * what it is given, with no lookups and no checks, so the caller that finds the views decides
 * every value, and a null passed in stays null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of view_question_18 (Question18View), found by the view itself.
 */
public final class ViewQuestion18Binding {
    /**
     * The layout's root, which contains all the other views.
     */
    public final ConstraintLayout root;
    public final CardView btnCheck;
    public final TextView btnFast;
    public final TextView btnNormal;
    public final TextView btnSkip;
    public final TextView btnSlow;
    public final ImageView btnSpeaker;
    public final RelativeLayout btnSpeed;
    public final LinearLayout itemQuestion;
    public final ImageView ivCharacter;
    public final TextView ivFastHide;
    public final TextView ivNormalHide;
    public final TextView ivSlowHide;
    public final ImageView ivWaveLeft;
    public final ImageView ivWaveRight;
    public final ConstraintLayout layoutSpeaker;
    public final TextView tvHangeul;
    public final TextView tvMean;
    public final TextView tvPercentCorrect;
    public final TextView tvResult;
    public final TextView tvRomaja;
    public final TextView tvTapListen;
    public final TextView tvTitle;
    public final CardView viewQuestion;
    public final LinearLayout viewRecording;
    public final CardView viewResult;

    /**
     * Parameters come in the same order as the fields; a caller passing views positionally must
     * keep that order, since many parameters share a type and a swapped pair would still compile.
     */
    public ViewQuestion18Binding(ConstraintLayout root, CardView btnCheck, TextView btnFast, TextView btnNormal, TextView btnSkip,
                                 TextView btnSlow, ImageView btnSpeaker, RelativeLayout btnSpeed, LinearLayout itemQuestion,
                                 ImageView ivCharacter, TextView ivFastHide, TextView ivNormalHide, TextView ivSlowHide,
                                 ImageView ivWaveLeft, ImageView ivWaveRight, ConstraintLayout layoutSpeaker, TextView tvHangeul,
                                 TextView tvMean, TextView tvPercentCorrect, TextView tvResult, TextView tvRomaja,
                                 TextView tvTapListen, TextView tvTitle, CardView viewQuestion, LinearLayout viewRecording,
                                 CardView viewResult) {
        // Fields are final, so a binding cannot be pointed at other views later; a new view
        // hierarchy needs a new binding.
        this.root = root;
        this.btnCheck = btnCheck;
        this.btnFast = btnFast;
        this.btnNormal = btnNormal;
        this.btnSkip = btnSkip;
        this.btnSlow = btnSlow;
        this.btnSpeaker = btnSpeaker;
        this.btnSpeed = btnSpeed;
        this.itemQuestion = itemQuestion;
        this.ivCharacter = ivCharacter;
        this.ivFastHide = ivFastHide;
        this.ivNormalHide = ivNormalHide;
        this.ivSlowHide = ivSlowHide;
        this.ivWaveLeft = ivWaveLeft;
        this.ivWaveRight = ivWaveRight;
        this.layoutSpeaker = layoutSpeaker;
        this.tvHangeul = tvHangeul;
        this.tvMean = tvMean;
        this.tvPercentCorrect = tvPercentCorrect;
        this.tvResult = tvResult;
        this.tvRomaja = tvRomaja;
        this.tvTapListen = tvTapListen;
        this.tvTitle = tvTitle;
        this.viewQuestion = viewQuestion;
        this.viewRecording = viewRecording;
        this.viewResult = viewResult;
    }
}
