/*
 * A callback with no arguments and no result.
 */
package answers;

/** A per-item refresh hook that FontSizePagerAdapter.applyFontSizes runs after a font-size change. */
public interface UpdateTask {
    void execute();
}
