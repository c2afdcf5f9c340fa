// Stand-in for an R8 outline (no library has it): a null check on the first argument, then four
// kotlin replace$default calls in a row on the text, each given as (old, new, ignoreCase, defaults).
package textutil;

import kotlin.jvm.internal.Intrinsics;
import text.StringReplacer;

public final class StringEditor {
    private StringEditor() {
    }

    public static String stripMarkers(String checked, String message, String text,
                                      String old1, String new1, boolean ignoreCase1, int defaults1,
                                      String old2, String new2, boolean ignoreCase2, int defaults2,
                                      String old3, String new3, boolean ignoreCase3, int defaults3,
                                      String old4, String new4, boolean ignoreCase4, int defaults4) {
        Intrinsics.checkNotNullExpressionValue(checked, message);
        String result = StringReplacer.replace(text, old1, new1, ignoreCase1, defaults1);
        result = StringReplacer.replace(result, old2, new2, ignoreCase2, defaults2);
        result = StringReplacer.replace(result, old3, new3, ignoreCase3, defaults3);
        return StringReplacer.replace(result, old4, new4, ignoreCase4, defaults4);
    }
}
