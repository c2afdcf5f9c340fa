package app.layout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.data.GlobalHelper;

/**
 * Builds a new GlobalHelper on each invoke and serves as Question30View's lazy initializer.
 */
public final class GlobalHelperFactory extends Lambda implements Function0 {
    public static final GlobalHelperFactory INSTANCE = new GlobalHelperFactory();

    public GlobalHelperFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GlobalHelper();
    }
}
