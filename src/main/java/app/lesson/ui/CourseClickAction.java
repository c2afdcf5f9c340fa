/*
 * An Action tied to one CourseFragment. The fragment is kept in a final field, and execute returns
 * without reading it or changing anything.
 */
package app.lesson.ui;

import callbacks.Action;

/**
 * Runs after the press animation on a CourseFragment (FragmentClickListener type 0). What a course
 * click opens is written nowhere in the code, so it opens nothing.
 */
public final class CourseClickAction implements Action {
    public final CourseFragment fragment;

    public CourseClickAction(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
    }
}
