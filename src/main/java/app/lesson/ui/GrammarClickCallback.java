/*
 * Reacts to a tap on lesson text by opening a grammar dialog for the content's first grammar
 * entry, and only when the tapped string equals that entry's value. The entry's value, grammar
 * text and explanation are each read separately with an empty-string fallback, then passed with
 * the fragment's activity and preference helper to the global helper.
 */
package app.lesson.ui;

import androidx.fragment.app.FragmentActivity;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import java.util.List;

import base.BaseFragment;
import app.data.GlobalHelper;
import app.callback.TextCallback;
import kotlin.jvm.internal.Intrinsics;

public final class GrammarClickCallback implements TextCallback {
    public final LessonJSONObject.Content content;
    public final LibraryFragment fragment;

    public GrammarClickCallback(LessonJSONObject.Content content, LibraryFragment fragment) {
        this.content = content;
        this.fragment = fragment;
    }

    @Override
    public void execute(String value) {
        List<LessonJSONObject.Grammar> grammar = this.content.getGrammar();
        // The grammar list must be non-null and hold at least one entry, since the comparison
        // below reads index 0.
        Intrinsics.checkNotNull(grammar);
        // Only the first grammar entry is shown, and only when the tapped text matches it
        if (Intrinsics.areEqual(value, grammar.get(0).getValue())) {
            GlobalHelper globalHelper = ((BaseFragment) this.fragment).getGlobalHelper();
            FragmentActivity activity = this.fragment.requireActivity();
            List<LessonJSONObject.Grammar> valueList = this.content.getGrammar();
            LessonJSONObject.Grammar valueGrammar;
            String grammarValue;
            // If the list, its first entry or the value is null, an empty string is passed
            // instead, so the dialog never receives null.
            if (valueList == null || (valueGrammar = valueList.get(0)) == null || (grammarValue = valueGrammar.getValue()) == null) {
                grammarValue = "";
            }
            List<LessonJSONObject.Grammar> textList = this.content.getGrammar();
            LessonJSONObject.Grammar textGrammar;
            String grammarText;
            // The grammar text gets the same fallback: a null list, entry or text becomes an empty
            // string.
            if (textList == null || (textGrammar = textList.get(0)) == null || (grammarText = textGrammar.getGrammar()) == null) {
                grammarText = "";
            }
            List<LessonJSONObject.Grammar> explainList = this.content.getGrammar();
            LessonJSONObject.Grammar explainGrammarItem;
            String explainGrammar;
            if (explainList == null || (explainGrammarItem = explainList.get(0)) == null
                    || (explainGrammar = explainGrammarItem.getExplainGrammar()) == null) {
                explainGrammar = "";
            }
            globalHelper.openGrammarDialog(activity, grammarValue, grammarText, explainGrammar, this.fragment.getPreferenceHelper());
        }
    }
}
