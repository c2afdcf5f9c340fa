/*
 * Opens the grammar dialog for a lesson content when the question text is tapped. It does so only
 * if the fragment's hasGrammar flag is set. The first grammar entry supplies the dialog's value,
 * grammar text and explanation, and each missing part becomes an empty string. The fragment
 * supplies the activity and preference helper for the call.
 */
package app.lesson.ui;

import android.view.View;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import java.util.List;

/**
 * Type 0, a tap on Question15AnswerFragment's hangeul text: once the text's highlighted part
 * matched the grammar, the first grammar entry opens in the grammar dialog.
 */
public final class QuestionTextClickListener implements View.OnClickListener {
    /**
     * Read only in onClick for hasGrammar, the helpers and the activity.
     */
    public final Question15AnswerFragment fragment;
    public final LessonJSONObject.Content content;
    public final int type;

    public QuestionTextClickListener(Question15AnswerFragment fragment, LessonJSONObject.Content content, int type) {
        this.fragment = fragment;
        this.content = content;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // With hasGrammar false a tap does nothing at all.
        if (!fragment.hasGrammar) {
            return;
        }
        List<LessonJSONObject.Grammar> grammar = content.getGrammar();
        // Only the first entry is used; later entries never reach the dialog.
        LessonJSONObject.Grammar first = grammar == null || grammar.isEmpty() ? null : grammar.get(0);
        String value = first == null || first.getValue() == null ? "" : first.getValue();
        String text = first == null || first.getGrammar() == null ? "" : first.getGrammar();
        String explain = first == null || first.getExplainGrammar() == null ? "" : first.getExplainGrammar();
        // A null or empty grammar list still opens the dialog, with all three strings empty.
        fragment.getGlobalHelper().openGrammarDialog(fragment.requireActivity(), value, text, explain, fragment.getPreferenceHelper());
    }
}
