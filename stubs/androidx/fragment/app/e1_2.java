// Stand-in for an R8 outline that the app's build placed in androidx.fragment.app (no library has
// it): a parameter null check followed by ContextCompat.getColor, boxed.
package androidx.fragment.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class e1_2 {
    private e1_2() {
    }

    public static Number b(Object checked, String name, Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(checked, name);
        return Integer.valueOf(ContextCompat.getColor(context, colorRes));
    }
}
