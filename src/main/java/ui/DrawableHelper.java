/*
 * The three public factories all pass their arguments to build, with 0 meaning no fill or no
 * stroke, so every drawable is made the same way.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Rounded-rectangle backgrounds built in code. Colours are resource ids; stroke widths and corner
 * radii are in dp.
 */
public class DrawableHelper {

    /** A solid rounded rectangle. */
    public static GradientDrawable createRoundedDrawable(Context context, int colorRes, float radiusDp) {
        return build(context, colorRes, 0, 0f, radiusDp);
    }

    /** An outline only: the inside stays transparent. */
    public static GradientDrawable createStrokeDrawable(Context context, int strokeColorRes, float strokeDp, float radiusDp) {
        return build(context, 0, strokeColorRes, strokeDp, radiusDp);
    }

    /** A solid rounded rectangle with an outline. */
    public static GradientDrawable createRoundStrokeDrawable(Context context, int fillColorRes, int strokeColorRes, float strokeDp, float radiusDp) {
        return build(context, fillColorRes, strokeColorRes, strokeDp, radiusDp);
    }

    private static GradientDrawable build(Context context, int fillColorRes, int strokeColorRes, float strokeDp, float radiusDp) {
        // dp times density gives pixels: a radius of 8 dp at density 2 is 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radiusDp * density);
        // A fill of 0 leaves the inside without a colour, which is how the outline-only version
        // stays transparent.
        if (fillColorRes != 0) {
            drawable.setColor(ContextCompat.getColor(context, fillColorRes));
        }
        if (strokeColorRes != 0) {
            // Stroke width is rounded to whole pixels: 1.5 dp is 3 px at density 2, and 2 px at
            // density 1.5 (2.25 rounded).
            drawable.setStroke(Math.round(strokeDp * density), ContextCompat.getColor(context, strokeColorRes));
        }
        return drawable;
    }
}
