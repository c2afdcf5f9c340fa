// Stand-in for RxJava's io.reactivex.functions.Predicate, named by the branch of
// app.data.VoskModelCallback that R8 merged in from Firebase In-App Messaging, a branch the app
// never runs. Only what that class needs to compile.
package io.reactivex.functions;

public interface Predicate {
    /**
     * Declares no exception; RxJava's test may throw Exception.
     */
    boolean test(Object value);
}
