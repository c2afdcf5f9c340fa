/*
 * Supplies an extractor source that never yields an extractor and, as a feature-gate callback,
 * switches on the data-filter integrity feature. createExtractorsFor delegates to
 * createEmptyExtractors, which returns a new zero-length array. onCompleted sets the DataFilter
 * flag and then initializes it, with CrashGuard catching any failure.
 */
package app.hooks;

import android.net.Uri;

import java.util.Map;

public final class EmptyExtractorsFactory implements internal.FeatureGate.Callback, extractor.ExtractorSource {
    public static final EmptyExtractorsFactory INSTANCE = new EmptyExtractorsFactory();
    public static final EmptyExtractorsFactory SECOND_INSTANCE = new EmptyExtractorsFactory();

    /**
     * Ignores the URI and the map, so callers always receive an empty array.
     */
    @Override
    public extractor.ContainerExtractor[] createExtractorsFor(Uri uri, Map map) {
        return createEmptyExtractors();
    }

    /**
     * Allocates a new zero-length array on each call.
     */
    public extractor.ContainerExtractor[] createEmptyExtractors() {
        return new extractor.ContainerExtractor[0];
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            integrity.DataFilter dataFilter = integrity.DataFilter.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(integrity.DataFilter.class)) {
                try {
                    // The flag is set before initialize runs, so it is already true if initialize
                    // throws and CrashGuard handles the throwable.
                    integrity.DataFilter.enabled = true;
                    dataFilter.initialize();
                } catch (Throwable th) {
                    crashshield.CrashGuard.handle(th, integrity.DataFilter.class);
                }
            }
        }
    }
}
