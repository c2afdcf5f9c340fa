/*
 * Adds nothing to ViewPager. Only the attribute constructor exists, so it is inflated from XML
 * rather than built in code.
 */
package com.tortator.heyenglish.view.custom_view.exam;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the explanation tabs in an exam question page's bottom sheet. */
public class BottomSheetViewPager extends ViewPager {
    public BottomSheetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
