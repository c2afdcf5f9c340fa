/*
 * Action that runs an ExerciseExplainParseTask on the ExerciseFragment's content, and does nothing
 * when that content is null.
 */
package app.lesson.ui;

import callbacks.Action;

/** After the press animation on an ExerciseFragment's check card: its explanation goes to the page's callback. */
public final class ExerciseExplainAction implements Action {
    public final ExerciseFragment fragment;

    public ExerciseExplainAction(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        if (fragment.content != null) {
            // content is read at execute time, so content set after this action was built is used.
            new ExerciseExplainParseTask(fragment.content, fragment).execute();
        }
    }
}
