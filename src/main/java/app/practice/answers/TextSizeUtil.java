/*
 * Computes the text size of the font-size setting from the preferences' level, a step and a base.
 * The fragment overload only fetches the preferences from the fragment first.
 */
package app.practice.answers;

import app.data.AppPreferences;
import base.BaseFragment;

/**
 * The text-size rule of the font-size setting: level * step + base, in sp. With step 2 and base 15,
 * level 0 gives 15sp and level 3 gives 21sp.
 */
public class TextSizeUtil {

    public static float getTextSize(AppPreferences preferences, int step, int base) {
        // Computed as int arithmetic and then widened to float. With step 1 and base 14, level 2
        // gives 16.
        return preferences.getFontSizeChange() * step + base;
    }

    /** The same rule with the font-size level of the fragment's preferences. */
    public static float textSize(BaseFragment fragment, int step, int base) {
        // The fragment's preferences must be available, since getTextSize reads them with no null
        // check.
        return getTextSize(fragment.getPreferenceHelper(), step, base);
    }
}
