/*
 * A PageFragment that holds the content, explainCallback and audioPath that ExerciseExplainAction
 * and ExerciseExplainParseTask read at execute time; it overrides no lifecycle methods.
 */
package app.lesson.ui;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import callback.ExplainCallback;

/**
 * An exercise page. Its check card (ClickDispatcher type 0) reports the explanation of content to
 * explainCallback with audioPath, through ExerciseExplainAction and ExerciseExplainParseTask.
 */
public final class ExerciseFragment extends PageFragment {
    public LessonJSONObject.Content content;
    public ExplainCallback explainCallback;
    /** The audio address reported with the explanation. */
    public String audioPath = "";
}
