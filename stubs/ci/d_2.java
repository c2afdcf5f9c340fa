// Stand-in for RxJava's io.reactivex.functions.Predicate (a = test), named by the branch of
// app.data.VoskModelCallback that R8 merged in from Firebase In-App Messaging, a branch the app
// never runs. Only what that class needs to compile.
package ci;

public interface d_2 {
    boolean a(Object value);
}
