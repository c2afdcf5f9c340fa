// Stand-in for Play services' com.google.android.gms.tasks.SuccessContinuation, implemented by a
// branch of transport.storage.PremiumObserver that the app never runs.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    /**
     * Declares no exception, unlike Play services' then, which may throw Exception.
     */
    Task then(Object result);
}
