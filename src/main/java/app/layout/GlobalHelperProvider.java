/*
 * Builds a new GlobalHelper on each invoke; QuestionView passes it to kotlin's lazy, which keeps
 * the first result.
 */
package app.layout;

import app.data.GlobalHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlobalHelperProvider extends Lambda<Object> implements Function0<Object> {
    public static final GlobalHelperProvider INSTANCE = new GlobalHelperProvider();

    public GlobalHelperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GlobalHelper();
    }
}
