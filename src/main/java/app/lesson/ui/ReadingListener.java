/*
 * Binds PageLineListener's one-shot line-height measurement to an ExportFragment, which must
 * therefore be a LinePageFragment.
 */
package app.lesson.ui;

/** The line-height listener that FontSizePagerAdapter registers on a ExportFragment's rows. */
public final class ReadingListener extends PageLineListener {
    public ReadingListener(ExportFragment fragment) {
        super(fragment);
    }
}
