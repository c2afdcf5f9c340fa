/*
 * Starts on-device processing as a feature-gate callback and restores bundled state as a bundle
 * creator. When enabled and not marked as crashing, onCompleted hands the processing task to a
 * background runner, and CrashGuard absorbs any failure to schedule it. fromBundle builds a
 * RestoredState from the bundle and rethrows any failure unchanged through sneakyThrow.
 */
package app.hooks;

import android.os.Bundle;

public final class SdkInitCallback implements internal.FeatureGate.Callback, bundling.BundleSerializable.Creator {
    public static final SdkInitCallback INSTANCE = new SdkInitCallback();
    public static final SdkInitCallback SECOND_INSTANCE = new SdkInitCallback();

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            ondevice.OnDeviceProcessing processing = ondevice.OnDeviceProcessing.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(ondevice.OnDeviceProcessing.class)) {
                try {
                    // Only the scheduling happens here; errors raised later inside the task are
                    // not caught by this try.
                    internal.SdkUtils.runInBackground(ondevice.ProcessingTask.SECOND_INSTANCE);
                } catch (Throwable e) {
                    crashshield.CrashGuard.handle(e, ondevice.OnDeviceProcessing.class);
                }
            }
        }
    }

    /**
     * Every throwable from the constructor reaches the caller with its original type, whether
     * checked or not.
     */
    @Override
    public bundling.BundleSerializable fromBundle(Bundle bundle) {
        try {
            return new bundling.RestoredState(bundle);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; its return type only lets this line be written
            // as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
