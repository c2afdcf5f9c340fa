// Stand-in for ExoPlayer's analytics.AnalyticsListener and its EventTime (a_2), named by a branch
// of app.data.ExceptionResultListener that the app never runs. Only what that class needs.
package x7;

public interface b_2 {
    void z(a_2 eventTime);

    final class a_2 {
    }
}
