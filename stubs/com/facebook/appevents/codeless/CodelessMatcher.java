// Stand-in for the Facebook SDK's com.facebook.appevents.codeless.CodelessMatcher, its Companion and
// matchViews, named by a branch of app.exam.ExamTaskRunnable that R8 merged in and the app never
// runs. Only what that class needs to compile.
package com.facebook.appevents.codeless;

public abstract class CodelessMatcher {
    public static Companion Companion;

    public abstract void matchViews();

    public static final class Companion {
    }
}
