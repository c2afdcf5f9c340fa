// Stand-in for ExoPlayer's util.ListenerSet, whose Event (a_2, b = invoke) is implemented by a
// branch of app.data.ExceptionResultListener that R8 merged in and the app never runs.
package w9;

public final class v_2 {
    private v_2() {
    }

    public interface a_2 {
        void b(Object listener);
    }
}
