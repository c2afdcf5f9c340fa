/*
 * Provides, through reflection, the no-argument constructor of the MIDI extractor and, as a
 * feature-gate callback, starts metadata indexing. provideConstructor returns the constructor
 * without any availability check. onCompleted sets the indexer's atomic flag and starts it under
 * CrashGuard.
 */
package app.hooks;

import java.lang.reflect.Constructor;

public final class MidiExtractorLoader implements internal.FeatureGate.Callback,
        extractor.ExtractorsRegistry.ExtensionLoading.ConstructorProvider {
    public static final MidiExtractorLoader INSTANCE = new MidiExtractorLoader();
    public static final MidiExtractorLoader SECOND_INSTANCE = new MidiExtractorLoader();

    /**
     * Reflection failures propagate: ClassNotFoundException if the class is absent,
     * NoSuchMethodException if it has no public no-argument constructor, and ClassCastException if
     * it is not a ContainerExtractor.
     */
    @Override
    public Constructor provideConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] order = extractor.ExtractorsRegistry.TYPE_ORDER;
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extractor.ContainerExtractor.class).getConstructor(new Class[0]);
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            indexing.MetadataIndexer indexer = indexing.MetadataIndexer.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(indexing.MetadataIndexer.class)) {
                try {
                    // The flag is set before start runs, so it is already true if start throws.
                    indexing.MetadataIndexer.enabled.set(true);
                    indexing.MetadataIndexer.start();
                } catch (Throwable th) {
                    crashshield.CrashGuard.handle(th, indexing.MetadataIndexer.class);
                }
            }
        }
    }
}
