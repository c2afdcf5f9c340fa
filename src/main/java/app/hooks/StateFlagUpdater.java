/*
 * Switches the event-blocklist integrity feature on or off as a feature-gate callback. When
 * enabled and not marked as crashing, it loads the blocklist settings and sets the flag from what
 * was loaded: on if blocked event names or per-event parameter sets exist, off if both are null or
 * empty.
 */
package app.hooks;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public final class StateFlagUpdater implements internal.FeatureGate.Callback {
    public static final StateFlagUpdater INSTANCE = new StateFlagUpdater();
    public static final StateFlagUpdater SECOND_INSTANCE = new StateFlagUpdater();

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            integrity.EventBlocklist blocklist = integrity.EventBlocklist.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(integrity.EventBlocklist.class)) {
                try {
                    // Loads the settings before the checks below read them.
                    blocklist.loadSettings();
                    Collection eventNames = integrity.EventBlocklist.eventNames;
                    // Either source is enough to enable the feature. For example, an empty name
                    // collection together with a map holding one event's parameters still enables
                    // it.
                    if (eventNames == null || eventNames.isEmpty()) {
                        Map<String, HashSet<String>> paramsByEvent = integrity.EventBlocklist.paramsByEvent;
                        if (paramsByEvent == null || paramsByEvent.isEmpty()) {
                            integrity.EventBlocklist.enabled = false;
                            return;
                        }
                    }
                    // Reached when at least one of the two sources has entries; if loadSettings
                    // throws, CrashGuard handles it and the flag is not changed.
                    integrity.EventBlocklist.enabled = true;
                } catch (Throwable e) {
                    crashshield.CrashGuard.handle(e, integrity.EventBlocklist.class);
                }
            }
        }
    }
}
