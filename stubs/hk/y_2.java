// Stand-in for an R8 outline that the app's build placed in package hk (no library has it):
// appends a text and a character, then returns the whole builder's text. Also reached as
// hk.TextHelper.appendChar.
package hk;

public final class y_2 {
    private y_2() {
    }

    public static String b(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }
}
