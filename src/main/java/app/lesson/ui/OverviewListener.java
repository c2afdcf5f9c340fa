/*
 * Binds PageLineListener's one-shot line-height measurement to an OverviewFragment, adding nothing
 * of its own.
 */
package app.lesson.ui;

/** The line-height listener that FontSizePagerAdapter registers on a OverviewFragment's rows. */
public final class OverviewListener extends PageLineListener {
    public OverviewListener(OverviewFragment fragment) {
        super(fragment);
    }
}
