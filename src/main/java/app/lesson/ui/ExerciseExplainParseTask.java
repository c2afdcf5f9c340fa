/*
 * The parse runs synchronously inside execute. The first explain string is checked for a {{ }}
 * pair and then for a (( )) pair. Each pair is cut out with SubstringHelper and its markers are
 * removed with StringReplacer. A pair that is missing yields an empty part. The three strings, the
 * statusCorrect flag, the fragment's audioPath and a constant false then go to showExplain on the
 * fragment's explainCallback.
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
 * Splits the content's first explain line into a sentence part, a content part and the leftover
 * text. These go to the fragment's explainCallback, with whether statusCorrect is 1.
 */
public final class ExerciseExplainParseTask implements Action {
    /**
     * Both fields are fixed at construction; the callback and audioPath, though, are read from the
     * fragment each time execute runs.
     */
    public final LessonJSONObject.Content content;
    public final ExerciseFragment fragment;

    public ExerciseExplainParseTask(LessonJSONObject.Content content, ExerciseFragment fragment) {
        this.content = content;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Every branch below assigns both of these, so they are always set when showExplain is
        // called.
        String explainSentence;
        String explainContent;
        // Starts empty, so a null or empty explain list still hands over a non-null string.
        String str = "";
        List<String> explain = this.content.getExplain();
        // The first explain line may hold a {{sentence}} part and a ((content)) part; both are cut out
        if (explain != null && !explain.isEmpty()) {
            // Only element 0 is read; any further lines are ignored.
            str = explain.get(0);
            if (str.length() > 0) {
                if (StringSearch.contains(str, "{{", false, 2)
                        && StringSearch.contains(str, "}}", false, 2)) {
                    // The cut piece begins at the first "{{". With its markers stripped it becomes
                    // the sentence, and the whole piece is removed from str.
                    String subSt = SubstringHelper.substring(str, "}}", 0, false, 6, 2,
                            StringSearch.indexOf(str, "{{", 0, false, 6),
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    explainSentence = StringReplacer.replace(subSt, "{{", "", false, 4);
                    explainSentence = StringReplacer.replace(explainSentence, "}}", "",
                            false, 4);
                    // Removing the piece leaves only the plain text in str. It also means the ((
                    // )) search below no longer sees the {{ }} part.
                    str = StringReplacer.replace(str, subSt, "", false, 4);
                } else {
                    explainSentence = "";
                }
                // Both markers must be present. A lone "((" or "))" stays in str, and the content
                // part is "".
                if (StringSearch.contains(str, "((", false, 2)
                        && StringSearch.contains(str, "))", false, 2)) {
                    // This cut starts at the first "((" that remains in str once the {{ }} piece
                    // is gone.
                    final String subSt = SubstringHelper.substring(str, "))", 0, false, 6, 2,
                            StringSearch.indexOf(str, "((", 0, false, 6),
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    explainContent = StringReplacer.replace(subSt, "((", "", false, 4);
                    explainContent = StringReplacer.replace(explainContent, "))", "",
                            false, 4);
                    // After both cuts, str keeps whatever lay outside the two pieces.
                    str = StringReplacer.replace(str, subSt, "", false, 4);
                } else {
                    explainContent = "";
                }
            } else {
                explainSentence = "";
                explainContent = "";
            }
        } else {
            explainSentence = "";
            explainContent = "";
        }
        // Read once here, so the callback in place when execute runs is the one used.
        ExplainCallback explainCallback = this.fragment.explainCallback;
        // Without an explainCallback nothing is shown.
        if (explainCallback != null) {
            LessonJSONObject.Content content = this.content;
            // With no explain list, str is "". With an empty first line, str is that empty line
            // and both parts are "".
            explainCallback.showExplain(content.getStatusCorrect() == 1, explainSentence,
                    explainContent, str, this.fragment.audioPath, false);
        }
    }
}
