// Stand-in for an ExoPlayer analytics listener and its event moment, named by the branch of
// transport.storage.PremiumObserver that R8 merged in and the app never runs.
package analytics;

public interface PlaybackListener {
    void onEvent(Moment moment);

    final class Moment {
    }
}
