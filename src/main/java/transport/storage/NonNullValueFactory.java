/*
 * Provider that returns the shared StoreSettings.DEFAULT. Its single instance sits in
 * InstanceHolder and is created when the holder class is first used.
 */
package transport.storage;

import java.util.Objects;

public final class NonNullValueFactory implements ui.ValueProvider {

    @Override
    public Object get() {
        StoreSettings settings = StoreSettings.DEFAULT;
        // Throws NullPointerException with this message if DEFAULT is null, so callers never
        // receive null.
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    public static final class InstanceHolder {
        public static final NonNullValueFactory INSTANCE = new NonNullValueFactory();
    }
}
