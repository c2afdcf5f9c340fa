/*
 * Adds no state or drawing of its own. setPass and setCurrent work exactly as in the parent, and
 * only the XML constructor exists.
 */
package com.tortator.heyenglish.view.custom_view.user;

import android.content.Context;
import android.util.AttributeSet;

/** A rank's line in the home screen's rank detail panel; shown the way AppellationItemView is. */
public class AppellationDetailItemView extends AppellationItemView {
    public AppellationDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
