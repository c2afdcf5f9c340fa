/*
 * A stroke grows in path while the finger moves and is drawn into bitmap through canvas when the
 * finger lifts, so onDraw only paints the bitmap and the one live path. The bitmap comes from
 * setCanvasSize, or else is made at the first touch from the view's own size. clear wipes both the
 * path and the bitmap.
 */
package com.tortator.heyenglish.view.custom_view.draw_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tortator.heyenglish.R;

import app.callback.ScrollCallback;
import app.data.AppPreferences;

/**
 * A pad to write on with a finger. Finished strokes are kept on a bitmap of the canvas size, the
 * stroke under the finger is drawn live. While a finger is down, the scroll callback is told to
 * stop scrolling, and to start again when it lifts.
 */
public class DrawView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    private ScrollCallback scrollCallback;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 6 dp, so on a density of 3 it is 18 pixels.
        paint.setStrokeWidth(6f * getResources().getDisplayMetrics().density);
        // The ink colour follows night mode as it was when the view was built; a later switch does
        // not change it.
        paint.setColor(ContextCompat.getColor(context,
                new AppPreferences(context).isNightMode() ? R.color.colorText_Night : R.color.colorText_Day));
    }

    public void setEnableScrollViewCallBack(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /** Starts a blank bitmap of this size to keep the strokes on. */
    public void setCanvasSize(int width, int height) {
        // Zero or negative sizes, such as a view not yet laid out, keep the current bitmap rather
        // than fail in createBitmap.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A new bitmap replaces the old one, so strokes drawn so far are dropped whenever the size
        // is set again.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        invalidate();
    }

    /** Wipes every stroke. */
    public void clear() {
        path.reset();
        if (bitmap != null) {
            // Erasing to transparent lets the view's background show through instead of painting a
            // colour.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0f, 0f, null);
        }
        // The live path is drawn on top of the finished strokes.
        viewCanvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The scroll callback is told first, so the enclosing scroll can stop before the
                // finger starts to move.
                setScrolling(false);
                if (bitmap == null) {
                    // If no size was set, the first touch sizes the bitmap to the view. A view
                    // still at 0 by 0 leaves the bitmap null.
                    setCanvasSize(getWidth(), getHeight());
                }
                // Each stroke starts a new contour in the same path.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                // With no canvas the path is not reset: its contours pile up and keep being drawn
                // live, so no stroke is lost while the bitmap is missing.
                if (canvas != null) {
                    canvas.drawPath(path, paint);
                    path.reset();
                }
                // Scrolling is turned back on for both lift and cancel, so an interrupted gesture
                // never leaves the page locked.
                setScrolling(true);
                break;
            default:
                // Other actions, such as a second finger, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private void setScrolling(boolean enable) {
        if (scrollCallback != null) {
            scrollCallback.enableScrolling(enable);
        }
    }
}
