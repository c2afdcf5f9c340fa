// Stand-in for an R8 outline (no library has it): shows the matcher's text with every match
// replaced in the text view; the message belongs to the null check on that text.
package textutil;

import android.widget.TextView;

import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public final class TextReplacer {
    private TextReplacer() {
    }

    public static void replaceInto(Matcher matcher, String replacement, String message, TextView view) {
        String result = matcher.replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(result, message);
        view.setText(result);
    }
}
