// Stand-in for Play services' com.google.android.gms.tasks.Task, named by a branch of
// transport.storage.PremiumObserver that the app never runs: it only holds its result.
package com.google.android.gms.tasks;

public final class Task {
    public final Object result;

    Task(Object result) {
        this.result = result;
    }
}
