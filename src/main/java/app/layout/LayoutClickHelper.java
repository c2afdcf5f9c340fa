/*
 * Offers only a static click entry point that takes the helper instance, a context and the clicked
 * view as arguments. No state is kept.
 */
package app.layout;

import android.content.Context;
import android.view.View;

/**
 * The target of ui.theory.MultiClickListener's last case (any flag but 0 and 1). Nothing in the tree
 * creates one or that listener with such a flag, and no line tells what the click must do, so
 * handleClick does nothing.
 */
public final class LayoutClickHelper {
    public static void handleClick(LayoutClickHelper helper, Context context, View view) {
    }
}
