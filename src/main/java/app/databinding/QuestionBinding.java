/*
 * Groups the views of one question card so that code holding it can reach the title, meaning,
 * speaker and check buttons and the two flow layouts directly. The constructor only stores what it
 * is given: the caller looks the views up and passes them in, so each field is whatever the caller
 * found.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/**
 * The views of view_question_10 (QuestionView), found by the view itself.
 */
public final class QuestionBinding {
    public final ConstraintLayout root;
    public final CardView btnCheck;
    public final ImageView btnSpeaker;
    public final FlowLayout flAnswer;
    public final FlowLayout flChoose;
    public final LinearLayout layoutLine;
    public final TextView tvMean;
    public final TextView tvTitle;
    public final CardView viewQuestion;

    /**
     * Nothing is looked up or checked here. Several parameters share a type (two CardViews, two
     * FlowLayouts, two TextViews), so swapped arguments still compile and wire the wrong view;
     * keep calls in this order.
     */
    public QuestionBinding(ConstraintLayout root, CardView btnCheck, ImageView btnSpeaker, FlowLayout flAnswer, FlowLayout flChoose,
                           LinearLayout layoutLine, TextView tvMean, TextView tvTitle, CardView viewQuestion) {
        this.root = root;
        this.btnCheck = btnCheck;
        this.btnSpeaker = btnSpeaker;
        this.flAnswer = flAnswer;
        this.flChoose = flChoose;
        this.layoutLine = layoutLine;
        this.tvMean = tvMean;
        this.tvTitle = tvTitle;
        this.viewQuestion = viewQuestion;
    }
}
