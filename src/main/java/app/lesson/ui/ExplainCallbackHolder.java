/*
 * An immutable bundle of a callback, an audio path and an action. CardClickListener,
 * ContentExplainAction and LessonContentClickAction each build a new one per use and hand it to
 * ExplainParseTask.
 */
package app.lesson.ui;

import callback.ExplainCallback;
import callbacks.Action;

/**
 * What a check-card click needs from an answer page (MultiClickListener type 1, CardClickListener):
 * clickAction runs at once (it stops the page's speaker), then ExplainParseTask reports the parsed
 * explanation to callback with audioPath.
 */
public final class ExplainCallbackHolder {
    public final ExplainCallback callback;
    public final String audioPath;
    /**
     * May be null: LessonContentClickAction builds a holder without one.
     */
    public final Action clickAction;

    public ExplainCallbackHolder(ExplainCallback callback, String audioPath, Action clickAction) {
        this.callback = callback;
        this.audioPath = audioPath;
        this.clickAction = clickAction;
    }
}
