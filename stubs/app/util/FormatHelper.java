// Stand-in for an R8 outline of Kotlin's String.format(format, *args) (no library has it): formats
// the first count arguments; the message belongs to the null check on the result.
package app.util;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatHelper {
    private FormatHelper() {
    }

    public static String format(Object[] args, int count, String format, String message) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }
}
