// Stand-in for an R8 outline of Kotlin's text.substring(start, text.indexOf(close) + length) (no
// library has it): the arguments are the text, the closing marker, indexOf's arguments (start,
// ignoreCase, defaults), the length added to the found index, the start of the slice and the
// message of the null check on the result.
package strings;

import kotlin.jvm.internal.Intrinsics;
import text.StringSearch;

public final class SubstringHelper {
    private SubstringHelper() {
    }

    public static String substring(String text, String close, int from, boolean ignoreCase, int defaults, int added, int start, String message) {
        String slice = text.substring(start, StringSearch.indexOf(text, close, from, ignoreCase, defaults) + added);
        Intrinsics.checkNotNullExpressionValue(slice, message);
        return slice;
    }
}
