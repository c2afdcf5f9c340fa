/*
 * A no-argument factory that builds an AppPreferences for the stored context on each invoke;
 * QuestionView passes it to kotlin's lazy, so the object is created on first use.
 */
package app.layout;

import android.content.Context;

import app.data.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceHelperProvider extends Lambda<Object> implements Function0<Object> {
    public final Context context;

    public PreferenceHelperProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new AppPreferences(this.context, null, 2);
    }
}
