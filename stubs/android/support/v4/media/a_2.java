// Stand-in for an R8 outline that the app's build placed in android.support.v4.media (no library
// has it): a StringBuilder that starts with the given text.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
