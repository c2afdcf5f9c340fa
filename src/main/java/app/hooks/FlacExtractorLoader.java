/*
 * Provides, through reflection, the constructor of the FLAC extension extractor and, as a
 * feature-gate callback, switches on event deactivation. provideConstructor first asks the FLAC
 * library whether it is available and returns null when it is not. onCompleted sets the
 * deactivator's flag and initializes it under CrashGuard.
 */
package app.hooks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class FlacExtractorLoader implements internal.FeatureGate.Callback,
        extractor.ExtractorsRegistry.ExtensionLoading.ConstructorProvider {
    public static final FlacExtractorLoader INSTANCE = new FlacExtractorLoader();
    public static final FlacExtractorLoader SECOND_INSTANCE = new FlacExtractorLoader();

    /**
     * Reflection failures propagate to the caller. For example, a missing class raises
     * ClassNotFoundException, and a class that is not a ContainerExtractor subtype raises
     * ClassCastException from asSubclass.
     */
    @Override
    public Constructor provideConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] order = extractor.ExtractorsRegistry.TYPE_ORDER;
        // Only a Boolean.TRUE result counts as available; false, null or any other return value
        // yields null.
        if (!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object) null, new Object[0]))) {
            return null;
        }
        // Looks up the constructor that takes a single int parameter.
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extractor.ContainerExtractor.class).getConstructor(new Class[]{Integer.TYPE});
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            deactivation.EventDeactivator deactivator = deactivation.EventDeactivator.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(deactivation.EventDeactivator.class)) {
                try {
                    // The flag is set before initialize runs, so it is already true if initialize
                    // throws.
                    deactivation.EventDeactivator.enabled = true;
                    deactivator.initialize();
                } catch (Throwable th) {
                    crashshield.CrashGuard.handle(th, deactivation.EventDeactivator.class);
                }
            }
        }
    }
}
