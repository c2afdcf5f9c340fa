// Stand-in for kotlin.text.StringsKt.replace$default as the files call it (javac cannot call the
// synthetic $default method): bit 2 of the last int marks ignoreCase as defaulted (false).
package text;

import kotlin.text.StringsKt;

public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }
}
