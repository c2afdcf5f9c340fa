// Stand-in for core-ktx's DrawableKt.toBitmap$default as the files call it (javac cannot call the
// synthetic $default method): bits 0, 1 and 2 of the last int mark width, height and config as
// defaulted (the drawable's intrinsic size, and no config). Hands on to DrawableKt.toBitmap.
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

public final class BitmapConverter {
    private BitmapConverter() {
    }

    public static Bitmap toBitmap(Drawable drawable, int width, int height, Bitmap.Config config, int defaults) {
        return DrawableKt.toBitmap(drawable,
                (defaults & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (defaults & 2) != 0 ? drawable.getIntrinsicHeight() : height,
                (defaults & 4) != 0 ? null : config);
    }
}
