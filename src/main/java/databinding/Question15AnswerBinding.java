/*
 * Bundles seventeen views of the answer page into final fields, fixed once by the constructor. No
 * lookup or inflation happens here, so each field is whatever view the caller passes in that
 * position. Unlike the item bindings, there is no getRoot method; callers read the root field
 * directly.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tortator.heyenglish.view.custom_view.CustomScrollView;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/**
 * The views of fragment_question15_answer, found by Question15AnswerFragment. The root scroll view
 * is also scrollView.
 */
public final class Question15AnswerBinding {
    public final CustomScrollView root;
    public final CardView checkCard;
    public final ImageView earseButton;
    public final TextView ignoreButton;
    public final CardView showCard;
    public final ImageView speakerButton;
    public final FrameLayout containerResults;
    public final DrawView drawView;
    public final FlowLayout choiceFlow;
    public final FlowLayout questionFlow;
    public final RelativeLayout layoutContent;
    public final RelativeLayout layoutQuestion;
    public final CustomScrollView scrollView;
    public final TextView hangeulText;
    public final TextView romajaText;
    public final TextView titleText;
    public final CardView questionCard;

    /**
     * The caller supplies both root and scrollView, so it is the caller that makes them the same
     * view; nothing here checks it. Parameters repeat types: CardView three times, TextView four
     * times, and FlowLayout, RelativeLayout and CustomScrollView twice each. Their order must be
     * kept exactly, because a swap still compiles.
     */
    public Question15AnswerBinding(CustomScrollView root, CardView checkCard, ImageView earseButton, TextView ignoreButton,
                                   CardView showCard, ImageView speakerButton, FrameLayout containerResults, DrawView drawView,
                                   FlowLayout choiceFlow, FlowLayout questionFlow, RelativeLayout layoutContent,
                                   RelativeLayout layoutQuestion, CustomScrollView scrollView, TextView hangeulText,
                                   TextView romajaText, TextView titleText, CardView questionCard) {
        this.root = root;
        this.checkCard = checkCard;
        this.earseButton = earseButton;
        this.ignoreButton = ignoreButton;
        this.showCard = showCard;
        this.speakerButton = speakerButton;
        this.containerResults = containerResults;
        this.drawView = drawView;
        this.choiceFlow = choiceFlow;
        this.questionFlow = questionFlow;
        this.layoutContent = layoutContent;
        this.layoutQuestion = layoutQuestion;
        this.scrollView = scrollView;
        this.hangeulText = hangeulText;
        this.romajaText = romajaText;
        this.titleText = titleText;
        this.questionCard = questionCard;
    }
}
