package app.layout;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.data.AppPreferences;

/**
 * Keeps the view's context so AppPreferences is built only when the lazy value is first read.
 */
public final class PreferenceHelperFactory extends Lambda implements Function0 {
    public final Context $context;

    public PreferenceHelperFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        return new AppPreferences(this.$context, null, 2);
    }
}
