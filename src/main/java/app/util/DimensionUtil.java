/*
 * A static-only helper that its private constructor keeps from being instantiated. For example,
 * toDimension(8, 0, 0, 48) returns 48, whatever the first three arguments hold.
 */
package app.util;

/**
 * The gap above one of QuestionView's ruled answer lines: the height of a row of answers, so that
 * each line sits under a row. Only the last number counts.
 */
public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static int toDimension(int margin, int unused1, int unused2, int rowHeight) {
        return rowHeight;
    }
}
