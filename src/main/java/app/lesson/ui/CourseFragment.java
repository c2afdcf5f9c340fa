package app.lesson.ui;

/** A course page; FragmentClickListener type 0 runs CourseClickAction after a press on it. */
public final class CourseFragment extends PageFragment {
}
