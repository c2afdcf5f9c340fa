// Stand-in for an R8 outline (no library has it): a parameter null check followed by
// ContextCompat.getColor, boxed.
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static Number getColor(Object checked, String name, Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(checked, name);
        return Integer.valueOf(ContextCompat.getColor(context, colorRes));
    }
}
