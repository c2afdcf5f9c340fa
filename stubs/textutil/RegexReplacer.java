// Stand-in for an R8 outline of Kotlin's Regex(pattern).replace(input, replacement) (no library has
// it): the two messages belong to the null checks on the compiled pattern and on the result.
package textutil;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexReplacer {
    private RegexReplacer() {
    }

    public static String replaceAll(String regex, String patternMessage, CharSequence input, String replacement, String resultMessage) {
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, patternMessage);
        String result = pattern.matcher(input).replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(result, resultMessage);
        return result;
    }
}
