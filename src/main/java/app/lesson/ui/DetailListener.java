/*
 * Passes its DetailFragment to the PageLineListener constructor and overrides nothing, so all its
 * behavior comes from that class.
 */
package app.lesson.ui;

/** The line-height listener that FontSizePagerAdapter registers on a DetailFragment's rows. */
public final class DetailListener extends PageLineListener {
    public DetailListener(DetailFragment fragment) {
        super(fragment);
    }
}
