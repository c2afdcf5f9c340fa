/*
 * Builds its three child views in code and keeps the chosen time in the public fields hour, minute
 * and isAm. The wheel and label listeners are handed this picker, so they work on those fields
 * directly. setTime sets the fields and all three views together without firing onTimeChanged,
 * which runs only through notifyTimeChanged.
 */
package com.tortator.heyenglish.view.custom_view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;

import callbacks.Action;
import view.widget.ActionClickListener;
import view.widget.HourChangeListener;
import view.widget.MinuteChangeListener;
import view.widget.TimeFormatter;

/**
 * A time picker: an hour wheel, a minute wheel (both two digits) and, unless the device uses the
 * 24-hour clock, an AM/PM label that switches the half of the day. hour is kept in 0..23 whatever
 * the wheel shows; every change runs onTimeChanged.
 */
public final class TimePicker extends LinearLayout {
    public int hour;
    public int minute;
    public boolean isAm = true;
    public boolean is24Hour;
    public TextView amPmView;
    public CharSequence amText;
    public CharSequence pmText;
    public Action onTimeChanged;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The clock mode is read once, at construction, so a later change of the device setting
        // does not reach this view.
        is24Hour = DateFormat.is24HourFormat(context);
        // The labels are the default locale's AM and PM strings, at index 0 and 1.
        String[] amPm = new DateFormatSymbols().getAmPmStrings();
        amText = amPm[0];
        pmText = amPm[1];
        hourPicker = new NumberPicker(context);
        // In 12-hour mode the wheel runs 1..12, so setTime has to map hour 0 to 12 and hours
        // 13..23 down by twelve.
        hourPicker.setMinValue(is24Hour ? 0 : 1);
        hourPicker.setMaxValue(is24Hour ? 23 : 12);
        hourPicker.setFormatter(TimeFormatter.instance);
        hourPicker.setOnValueChangedListener(new HourChangeListener(this));
        minutePicker = new NumberPicker(context);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(TimeFormatter.instance);
        minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));
        amPmView = new TextView(context);
        amPmView.setPadding(24, 24, 24, 24);
        amPmView.setVisibility(is24Hour ? View.GONE : View.VISIBLE);
        amPmView.setOnClickListener(new ActionClickListener(this, 0));
        addView(hourPicker);
        addView(minutePicker);
        addView(amPmView);
        // The picker starts at midnight: hour 0, AM, and a 12-hour wheel showing 12.
        setTime(0, 0);
    }

    /** Shows hour (0..23) and minute without reporting them. */
    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // isAm is derived from hour even in 24-hour mode, so it is already right if the label is
        // later shown.
        isAm = hour < 12;
        // Examples: hour 15 shows 15 on a 24-hour wheel, or 3 with PM on a 12-hour wheel. Hour 12
        // shows 12 PM, and hour 0 shows 12 AM.
        hourPicker.setValue(is24Hour ? hour : (hour % 12 == 0 ? 12 : hour % 12));
        minutePicker.setValue(minute);
        amPmView.setText(isAm ? amText : pmText);
    }

    /**
     * onTimeChanged is optional; without it, a change is only kept in the fields.
     */
    public void notifyTimeChanged() {
        if (onTimeChanged != null) {
            onTimeChanged.execute();
        }
    }
}
