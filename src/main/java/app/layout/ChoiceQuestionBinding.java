/*
 * Inflates view_question_choice, attaches it to the given parent and looks up its fixed views
 * once, at construction. The four option fields are not looked up here; they stay null until the
 * question view assigns them.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import answers.AnswerItemView;

import static databinding.Views.require;

/**
 * The views of view_question_choice (ChoiceQuestionView). option1..option4 are the first four
 * answer tiles, set once the question's answers are shown.
 */
public final class ChoiceQuestionBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvQuestion;
    public final TextView tvMean;
    public final FlowLayout flowLayout;
    public AnswerItemView option1;
    public AnswerItemView option2;
    public AnswerItemView option3;
    public AnswerItemView option4;

    private ChoiceQuestionBinding(View root) {
        this.root = root;
        tvTitle = require(root, R.id.tv_title);
        tvQuestion = require(root, R.id.tv_question);
        tvMean = require(root, R.id.tv_mean);
        flowLayout = require(root, R.id.flow_layout);
    }

    public static ChoiceQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent must be non-null, because the root is added to it explicitly with addView right
        // after inflating it unattached.
        View root = inflater.inflate(R.layout.view_question_choice, parent, false);
        parent.addView(root);
        return new ChoiceQuestionBinding(root);
    }
}
