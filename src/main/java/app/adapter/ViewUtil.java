/*
 * Static helpers that inflate a layout with a view group's context and build strings from a prefix
 * or builder and a number.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {
    /**
     * The context comes from group, while parent and attach are passed on to inflate, so group and
     * parent need not be the same view.
     */
    public static View inflateView(ViewGroup group, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(group.getContext()).inflate(layout, parent, attach);
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }

    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        return sb.append(value).append(str).toString();
    }
}
