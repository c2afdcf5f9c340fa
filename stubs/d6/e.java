// Stand-in for the Facebook SDK's appevents.codeless.CodelessMatcher (f = its companion, c() =
// matchViews), named by a branch of app.exam.ExamTaskRunnable that R8 merged in and the app never
// runs. Only what that class needs to compile.
package d6;

public abstract class e {
    public static a_2 f;

    public abstract void c();

    public static final class a_2 {
    }
}
