/*
 * Two flags drive the look, and every setter reruns update, so the text colour, background and
 * weight always match the latest pair of values.
 */
package com.tortator.heyenglish.view.custom_view.user;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tortator.heyenglish.R;

/**
 * A rank on the home screen's level line: grey until the user's exp has passed it, then in the
 * primary colour; the current rank is bold on the accent colour.
 */
public class AppellationItemView extends AppCompatTextView {
    private boolean pass;
    private boolean current;

    public AppellationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // update also runs in the constructor, so a new view shows grey, not-passed text before
        // any setter is called.
        update();
    }

    public void setPass(boolean pass) {
        this.pass = pass;
        update();
    }

    public void setCurrent(boolean current) {
        this.current = current;
        update();
    }

    private void update() {
        // current wins over pass: a current rank has white text whatever pass says.
        setTextColor(ContextCompat.getColor(getContext(), current ? R.color.white : pass ? R.color.colorPrimary : R.color.colorGray));
        // A background of 0 is fully transparent, which removes the accent when a rank stops being
        // current.
        setBackgroundColor(current ? ContextCompat.getColor(getContext(), R.color.colorAccent) : 0);
        setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
    }
}
