package android.support.v4.media;

/**
 * Stand-in for an R8-made string-building outline (no library holds it): a new builder that
 * starts with the given text.
 */
public final class a_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
