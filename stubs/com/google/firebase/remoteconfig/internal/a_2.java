// Stand-in for Firebase Remote Config's ConfigFetchHandler (a_3 = its FetchResponse, j = the
// backoff table), named by a branch of transport.storage.PremiumObserver that the app never runs.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static int[] j;

    private a_2() {
    }

    public static final class a_3 {
    }
}
