/*
 * Splits the first explain line of a lesson content into three strings and passes them to the
 * ShelfFragment's explainCallback. The {{ }} span is cut out first and its text goes to str2. The
 * (( )) span is then looked for in what remains, and its text goes to str3. What is left of the
 * line goes as str4. The correct flag, the fragment's audioPath and false are passed with the
 * three strings.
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
 * Same splitting as ExerciseExplainParseTask for a ShelfFragment. str2 is the sentence part, str3
 * the content part, and str4 the leftover text passed as the third string.
 */
public final class ShelfExplainParseTask implements Action {
    /**
     * Supplies the explain list and the correct status.
     */
    public final LessonJSONObject.Content content;
    /**
     * Supplies explainCallback and audioPath; both are read when execute runs, not when the task
     * is built.
     */
    public final ShelfFragment fragment;

    public ShelfExplainParseTask(LessonJSONObject.Content content, ShelfFragment fragment) {
        this.content = content;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // str3 and str4 start as "" because the (( )) branch has no else. Without both markers
        // str3 stays "", and with no explain list str4 stays "".
        String str2, str3 = "", str4 = "";
        List<String> explain = this.content.getExplain();
        // The first explain line may hold a {{sentence}} part and a ((content)) part; both are cut out
        if (explain != null && !explain.isEmpty()) {
            // Only the first line is parsed; later explain lines are ignored.
            str4 = explain.get(0);
            // An empty first line sends three empty strings.
            if (str4.length() <= 0) {
                str2 = "";
                str3 = "";
            } else {
                if (StringSearch.contains(str4, "{{", false, 2)
                        && StringSearch.contains(str4, "}}", false, 2)) {
                    // For example, if the span cut out is {{you}}, the two replaces below leave
                    // str2 as you, and str4 loses {{you}}.
                    String substring = SubstringHelper.substring(str4, "}}", 0, false, 6, 2,
                            StringSearch.indexOf(str4, "{{", 0, false, 6),
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Every {{ and }} inside the span is removed, not only the outer pair.
                    str2 = StringReplacer.replace(substring, "{{", "", false, 4);
                    str2 = StringReplacer.replace(str2, "}}", "", false, 4);
                    // Removed before the (( )) search, so that search and the final str4 exclude
                    // the {{ }} part.
                    str4 = StringReplacer.replace(str4, substring, "", false, 4);
                } else {
                    // Without both markers str2 is empty and str4 is left unchanged for the (( ))
                    // step.
                    str2 = "";
                }
                if (StringSearch.contains(str4, "((", false, 2)
                        && StringSearch.contains(str4, "))", false, 2)) {
                    // The same cut as above, now run on the line without its {{ }} span. For
                    // example, what is left of Hi {{you}} ((note)) still holds ((note)), so str3
                    // would be note.
                    String substring = SubstringHelper.substring(str4, "))", 0, false, 6, 2,
                            StringSearch.indexOf(str4, "((", 0, false, 6),
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    str3 = StringReplacer.replace(substring, "((", "", false, 4);
                    str3 = StringReplacer.replace(str3, "))", "", false, 4);
                    // Whatever remains after both cuts is what str4 passes on.
                    str4 = StringReplacer.replace(str4, substring, "", false, 4);
                }
            }
        } else {
            // With a null or empty explain list, str4 also stays empty.
            str2 = "";
            str3 = "";
        }
        ExplainCallback callback = this.fragment.explainCallback;
        // Nothing is shown when the fragment has no explainCallback.
        if (callback != null) {
            LessonJSONObject.Content content = this.content;
            // The correct flag is true only when statusCorrect is exactly 1; any other value is
            // passed as false.
            callback.showExplain(content.getStatusCorrect() == 1, str2 , str3, str4, this.fragment.audioPath, false);
        }
    }
}
