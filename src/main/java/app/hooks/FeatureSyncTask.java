/*
 * Refreshes the app settings for every application that has pending events, as a runnable. It
 * collects the pending keys from AppEventQueue under CrashGuard, reduces them to a set of distinct
 * application ids, and queries the settings once per id.
 */
package app.hooks;

import java.util.HashSet;
import java.util.Set;

public final class FeatureSyncTask implements Runnable {
    public static final FeatureSyncTask INSTANCE = new FeatureSyncTask();

    @Override
    public final void run() {
        HashSet<String> features = new HashSet<>();
        AppEventQueue queue = AppEventQueue.INSTANCE;
        boolean crashing = crashshield.CrashGuard.isCrashing(AppEventQueue.class);
        // Stays empty when the pending keys can't be read, so that nothing is queried.
        Set keys = new HashSet<>();
        if (!crashing) {
            try {
                keys = AppEventQueue.pendingEvents.keySet();
            } catch (Throwable e) {
                crashshield.CrashGuard.handle(e, AppEventQueue.class);
            }
        }
        // The HashSet keeps ids distinct: three pending keys spread over two application ids lead
        // to two settings queries, not three.
        for (AppIdKey event : (Set<AppIdKey>) keys) {
            features.add(event.applicationId);
        }
        // Passes true as the second argument, while the callbacks in this package that read
        // settings pass false.
        for (String applicationId : features) {
            internal.AppSettingsManager settingsManager = internal.AppSettingsManager.INSTANCE;
            internal.AppSettingsManager.queryAppSettings(applicationId, true);
        }
    }
}
