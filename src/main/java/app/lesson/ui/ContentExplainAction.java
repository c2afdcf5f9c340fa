/*
 * Action that packs a LessonFragment2's explainCallback, audioPath and action into a new
 * ExplainCallbackHolder and runs an ExplainParseTask on the content at once.
 */
package app.lesson.ui;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import callbacks.Action;

/** After the press animation on a LessonFragment2's content: its explanation goes to the page's callback. */
public final class ContentExplainAction implements Action {
    public final LessonJSONObject.Content content;
    public final LessonFragment2 fragment;

    public ContentExplainAction(LessonJSONObject.Content content, LessonFragment2 fragment) {
        this.content = content;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // The fragment's fields are read when execute runs, not when this action is built.
        new ExplainParseTask(content, new ExplainCallbackHolder(fragment.explainCallback, fragment.audioPath, fragment.action)).execute();
    }
}
