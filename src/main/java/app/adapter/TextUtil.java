/*
 * Two static helpers: one converts a dp value to pixels through GlobalHelper. The other
 * lower-cases text in the default locale, checking each step for null with the given message
 * strings.
 */
package app.adapter;

import android.content.Context;

import java.util.Locale;

import app.data.GlobalHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TextUtil {
    public static Float convertDimension(float dp, Context context) {
        return new GlobalHelper().dpToPx(dp, context);
    }

    /**
     * strLocale and end serve only as the messages reported if the locale or the result is null;
     * they never change the returned text.
     */
    public static String toLowerCaseLocale(String strLocale, String text, String end) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, strLocale);
        String lowered = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, end);
        return lowered;
    }
}
