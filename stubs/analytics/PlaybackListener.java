// Stand-in for ExoPlayer's analytics.AnalyticsListener and its EventTime (Moment), named by the
// branches of transport.storage.PremiumObserver and app.data.ExceptionResultListener that R8 merged
// in and the app never runs. onEvent stands for the callbacks they call, which take only the
// EventTime; which callbacks these are is not known.
package analytics;

public interface PlaybackListener {
    void onEvent(Moment moment);

    final class Moment {
    }
}
