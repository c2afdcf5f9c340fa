// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigFetchHandler,
// its FetchResponse and its backoff table, named by a branch of transport.storage.PremiumObserver
// that the app never runs.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    /**
     * Null here, whereas Remote Config fills this table.
     */
    public static int[] BACKOFF_TIME_DURATIONS_IN_MINUTES;

    private ConfigFetchHandler() {
    }

    public static final class FetchResponse {
    }
}
