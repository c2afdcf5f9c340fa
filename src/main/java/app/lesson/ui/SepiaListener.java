/*
 * Binds PageLineListener's one-shot line-height measurement to a LessonFragment, which must
 * therefore be a LinePageFragment.
 */
package app.lesson.ui;

/** The line-height listener that FontSizePagerAdapter registers on a LessonFragment's rows. */
public final class SepiaListener extends PageLineListener {
    public SepiaListener(LessonFragment fragment) {
        super(fragment);
    }
}
