// Stand-in for the Facebook SDK's internal.instrument.crashshield.CrashShieldHandler (b =
// isObjectCrashing, a = handleThrowable), named by a branch of app.exam.ExamTaskRunnable that the
// app never runs: nothing is ever flagged, and a throwable is dropped, as the SDK does.
package u6;

public final class a_2 {
    private a_2() {
    }

    public static boolean b(Object target) {
        return false;
    }

    public static void a(Throwable throwable, Object target) {
    }
}
