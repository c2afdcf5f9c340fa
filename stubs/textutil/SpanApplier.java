// Stand-in for an R8 outline (no library has it): colours the characters start..end of the text.
package textutil;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public final class SpanApplier {
    private SpanApplier() {
    }

    public static void applyColorSpan(int color, SpannableString text, int start, int end, int flags) {
        text.setSpan(new ForegroundColorSpan(color), start, end, flags);
    }
}
