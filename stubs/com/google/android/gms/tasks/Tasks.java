// Stand-in for Play services' com.google.android.gms.tasks.Tasks, named by a branch of
// transport.storage.PremiumObserver that the app never runs.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        return new Task(result);
    }
}
