/*
 * Action that wraps the DayFragment's explainCallback and audioPath in an ExplainCallbackHolder
 * with no click action and runs an ExplainParseTask on the section at once.
 */
package app.lesson.ui;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import callbacks.Action;

/** After the press animation on a DayFragment section: its parsed explanation goes to the page's callback. */
public final class LessonContentClickAction implements Action {
    public final DayFragment fragment;
    public final LessonJSONObject.Content section;

    public LessonContentClickAction(DayFragment fragment, LessonJSONObject.Content section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void execute() {
        // The fragment's fields are read here, when execute runs.
        new ExplainParseTask(section, new ExplainCallbackHolder(fragment.explainCallback, fragment.audioPath, null)).execute();
    }
}
