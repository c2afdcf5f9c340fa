/*
 * Action that parses the first line of a Content's explain list for a ChapterFragment and reports
 * the pieces to the fragment's explainCallback. The {{ }} piece is cut out and its markers are
 * stripped to give the first string. The (( )) piece is then cut from what is left in the same
 * way, and whatever remains becomes the plain text. showExplain receives these three strings along
 * with whether statusCorrect is 1, the fragment's audioPath and a constant false.
 */
package app.lesson.ui;

import callback.ExplainCallback;
import strings.SubstringHelper;
import text.StringReplacer;
import text.StringSearch;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import java.util.List;

public final class ChapterExplainParseTask implements callbacks.Action {
    public final LessonJSONObject.Content content;
    public final ChapterFragment fragment;
    public ChapterExplainParseTask(LessonJSONObject.Content content, ChapterFragment fragment) {
        this.content = content;
        this.fragment = fragment;
    }
    @Override
    public void execute() {
        List<String> explain = content.getExplain();
        // The (( )) step below may not assign this, so it starts empty. Every path to the callback
        // leaves all three strings set, empty when absent.
        String parenText = "";
        String text;
        String braceText;
        if (explain != null && !explain.isEmpty()) {
            // Only the first element is read.
            text = explain.get(0);
            if (text.length() > 0) {
                // Pull out the part wrapped in {{ }}
                if (StringSearch.contains(text, "{{", false, 2) && StringSearch.contains(text, "}}", false, 2)) {
                    // The cut starts at the first "{{" that StringSearch.indexOf finds, and
                    // SubstringHelper finds where it ends from "}}".
                    String b = SubstringHelper.substring(text, "}}", 0, false, 6, 2, StringSearch.indexOf(text, "{{", 0, false, 6), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Both marker strings are replaced with nothing, so a piece "{{go}}" would
                    // give braceText "go".
                    braceText = StringReplacer.replace(StringReplacer.replace(b, "{{", "", false, 4), "}}", "", false, 4);
                    // The {{ }} span is removed from text first, so the (( )) step and the text
                    // passed on only see what remains.
                    text = StringReplacer.replace(text, b, "", false, 4);
                } else {
                    // Without both markers, text is left whole and braceText is empty.
                    braceText = "";
                }
                // Pull out the part wrapped in (( ))
                if (StringSearch.contains(text, "((", false, 2) && StringSearch.contains(text, "))", false, 2)) {
                    // The same cut as above, made on text from which the {{ }} piece has already
                    // been removed.
                    String b2 = SubstringHelper.substring(text, "))", 0, false, 6, 2, StringSearch.indexOf(text, "((", 0, false, 6), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    parenText = StringReplacer.replace(StringReplacer.replace(b2, "((", "", false, 4), "))", "", false, 4);
                    // Only the cut piece leaves text; the words around it stay and are passed on
                    // as the plain text.
                    text = StringReplacer.replace(text, b2, "", false, 4);
                }
            }
            else {
                // An empty first element ends like a missing list: all three strings are empty.
                text = "";
                braceText = "";
            }
        }
        else {
            braceText = "";
            parenText = "";
            text = "";
        }
        // The callback is read from the fragment when execute runs, so one set after this task was
        // built is still used.
        ExplainCallback explainCallback = this.fragment.explainCallback;
        if (explainCallback != null) {
            // The flag is true only when statusCorrect equals 1. Nothing is reported when no
            // callback is set.
            explainCallback.showExplain(this.content.getStatusCorrect() == 1, braceText, parenText, text, this.fragment.audioPath, false);
        }
    }
}
