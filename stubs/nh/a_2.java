// Stand-in for io.github.muddz.styleabletoast.StyleableToast (not served by Maven Central): the
// constructor (context, text, length, style) and b() = show(). It shows a plain Toast; the style
// resource is not applied.
package nh;

import android.content.Context;
import android.widget.Toast;

public final class a_2 {
    private final Context context;
    private final String text;
    private final int length;

    public a_2(Context context, String text, int length, int style) {
        this.context = context;
        this.text = text;
        this.length = length;
    }

    public void b() {
        Toast.makeText(context, text, length).show();
    }
}
