// Stand-in for ExoPlayer's util.ListenerSet, whose Event (Call) is implemented by a branch of
// transport.storage.PremiumObserver that the app never runs.
package mediautil;

public final class ListenerList {
    private ListenerList() {
    }

    public interface Call {
        void invoke(Object listener);
    }
}
