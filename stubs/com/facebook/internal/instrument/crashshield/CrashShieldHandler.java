// Stand-in for the Facebook SDK's com.facebook.internal.instrument.crashshield.CrashShieldHandler,
// named by a branch of app.exam.ExamTaskRunnable that the app never runs: nothing is ever flagged,
// and a throwable is dropped, as the SDK does.
package com.facebook.internal.instrument.crashshield;

public final class CrashShieldHandler {
    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object target) {
        return false;
    }

    public static void handleThrowable(Throwable throwable, Object target) {
    }
}
