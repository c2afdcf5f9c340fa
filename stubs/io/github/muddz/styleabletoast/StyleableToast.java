// Stand-in for io.github.muddz.styleabletoast.StyleableToast (not served by Maven Central): the
// constructor (context, text, length, style) and show(). It shows a plain Toast; the style resource
// is not applied.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.widget.Toast;

public final class StyleableToast {
    private final Context context;
    private final String text;
    private final int length;

    public StyleableToast(Context context, String text, int length, int styleResId) {
        this.context = context;
        this.text = text;
        this.length = length;
    }

    public void show() {
        Toast.makeText(context, text, length).show();
    }
}
