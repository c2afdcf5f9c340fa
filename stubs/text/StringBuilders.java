// Stand-in for two R8 outlines that the app's build made for its toString methods (no library has
// them): start gives a StringBuilder that starts with the given text; end appends a text and a
// character, then returns the whole builder's text.
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    public static String end(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }
}
