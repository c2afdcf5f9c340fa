/*
 * Holds a progress value and a selected flag. Each setter stores its value and invalidates the
 * view, and onDraw then paints the grey track with the filled part over it.
 */
package com.tortator.heyenglish.view.custom_view.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tortator.heyenglish.R;

/**
 * One day's bar of the home screen's week chart: a grey track filled from the bottom to the day's
 * share (0..100) of the week's scale, in the accent colour on the selected day (today).
 */
public class ProcessWeekItemView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private boolean selected;

    public ProcessWeekItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, so 150 draws a full bar and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a quarter of the width, for both the track and the fill.
        float radius = getWidth() / 4f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorGray_4));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(ContextCompat.getColor(getContext(), selected ? R.color.colorAccent : R.color.colorPrimary));
        // The fill's top sits at (100 - progress) percent of the height: on a view 200 pixels
        // tall, progress 25 starts the fill at y 150.
        canvas.drawRoundRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight(), radius, radius, paint);
    }
}
