/*
 * Supplies media-container extractors and, as a feature-gate callback, switches on the event-rules
 * integrity feature. Every call to createExtractorsFor ignores its URI and map and returns a fresh
 * one-element array from createExtractors. When the gate reports the feature enabled, onCompleted
 * loads the rules and turns the feature on only if any rules were loaded, all under CrashGuard.
 */
package app.hooks;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory implements internal.FeatureGate.Callback, extractor.ExtractorSource {
    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    /**
     * Builds a new array on each call, so callers can change it without affecting later results.
     */
    public extractor.ContainerExtractor[] createExtractors() {
        return new extractor.ContainerExtractor[]{new formats.SingleFormatExtractor(0)};
    }

    /**
     * Ignores the URI and the map, so every source gets the same single extractor.
     */
    @Override
    public extractor.ContainerExtractor[] createExtractorsFor(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Does nothing when the gate reports false or when CrashGuard already marks EventRules as
     * crashing; any throwable from loading is passed to CrashGuard rather than thrown to the gate.
     */
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            integrity.EventRules eventRules = integrity.EventRules.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(integrity.EventRules.class)) {
                try {
                    eventRules.loadRules();
                    // Loading alone does not enable the feature: if loadRules leaves the rule list
                    // empty, enabled keeps its previous value.
                    if (!integrity.EventRules.rules.isEmpty()) {
                        integrity.EventRules.enabled = true;
                    }
                } catch (Throwable th) {
                    crashshield.CrashGuard.handle(th, integrity.EventRules.class);
                }
            }
        }
    }
}
