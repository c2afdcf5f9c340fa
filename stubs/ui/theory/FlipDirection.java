// Stand-in for an R8 enum-unboxing helper (no library has it): the app's flip direction enum was
// turned into ints 1..4 (0 stands for null), and index gives the ordinal 0..3.
package ui.theory;

public final class FlipDirection {
    private FlipDirection() {
    }

    public static int index(int direction) {
        if (direction == 0) {
            throw new NullPointerException();
        }
        return direction - 1;
    }
}
