package hk;

/**
 * Stand-in for an R8-made string-building outline (no library holds it): appends a string and a
 * char to a builder and returns the text.
 */
public final class y_2 {
    public static String b(StringBuilder sb, String s, char c) {
        return sb.append(s).append(c).toString();
    }
}
