/*
 * Splits the first explanation string of a lesson item into three parts: a transcript marked with
 * double braces, an answer marked with double parentheses, and the text that is left. When execute
 * runs, it passes these parts to the holder's callback, together with the correct-status flag and
 * the holder's audio path.
 */
package app.lesson.ui;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import java.util.List;

import callbacks.Action;
import callback.ExplainCallback;
import strings.SubstringHelper;
import text.StringReplacer;
import text.StringSearch;

/**
 * The holder's callback is read only inside execute, so a callback set after construction is still
 * used.
 */
public final class ExplainParseTask implements Action {
    public final LessonJSONObject.Content content;
    public final ExplainCallbackHolder listener;

    public ExplainParseTask(LessonJSONObject.Content content, ExplainCallbackHolder listener) {
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // A null or empty list gives empty transcript, answer and explanation, and the callback
        // still fires.
        List<String> explainList = this.content.getExplain();
        // Only the parentheses branch assigns the answer, so every path that skips it leaves the
        // answer empty.
        String explainAnswer = "";
        String explain;
        String transcriptRaw;
        if (explainList != null && !explainList.isEmpty()) {
            // Any later entries in the list are ignored.
            explain = explainList.get(0);
            if (explain.length() > 0) {
                // Cut the "{{...}}" part out of the explanation
                if (StringSearch.contains(explain, "{{", false, 2) && StringSearch.contains(explain, "}}", false, 2)) {
                    // The span starts at the first "{{" and, once its brackets are stripped below,
                    // gives the transcript: a span "{{cat}}" yields "cat".
                    String transcriptTrue = SubstringHelper.substring(explain, "}}", 0, false, 6, 2,
                            StringSearch.indexOf(explain, "{{", 0, false, 6),
                            "this as java.lang.String…ing(startIndex, endIndex)");
                    transcriptRaw = StringReplacer.replace(StringReplacer.replace(transcriptTrue, "{{", "", false, 4), "}}", "", false, 4);
                    // The whole span is removed, brackets included, so the answer search below
                    // works on text that no longer holds the transcript.
                    explain = StringReplacer.replace(explain, transcriptTrue, "", false, 4);
                } else {
                    // This branch runs when either marker is missing, so an unmatched "{{" stays
                    // in the shown text.
                    transcriptRaw = "";
                }
                // Cut the "((...))" part out of the explanation
                if (StringSearch.contains(explain, "((", false, 2) && StringSearch.contains(explain, "))", false, 2)) {
                    String explainAnswerSource = SubstringHelper.substring(explain, "))", 0, false, 6, 2,
                            StringSearch.indexOf(explain, "((", 0, false, 6),
                            "this as java.lang.String…ing(startIndex, endIndex)");
                    explainAnswer = StringReplacer.replace(StringReplacer.replace(explainAnswerSource, "((", "", false, 4), "))", "", false, 4);
                    // Whatever remains after both cuts is passed on as the explanation.
                    explain = StringReplacer.replace(explain, explainAnswerSource, "", false, 4);
                }
            } else {
                explain = "";
                transcriptRaw = "";
            }
        } else {
            transcriptRaw = "";
            explainAnswer = "";
            explain = "";
        }
        // With no callback set, the parsed parts are dropped without any error.
        ExplainCallback explainCallback = this.listener.callback;
        if (explainCallback != null) {
            // Only a status of exactly 1 counts as correct, and the last flag is always false
            // here.
            explainCallback.showExplain(this.content.getStatusCorrect() == 1,
                    transcriptRaw, explainAnswer,
                    explain, this.listener.audioPath, false);
        }
    }
}
