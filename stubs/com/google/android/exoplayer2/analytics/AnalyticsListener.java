// Stand-in for ExoPlayer's com.google.android.exoplayer2.analytics.AnalyticsListener and its
// EventTime, named by the branches of transport.storage.PremiumObserver and
// app.data.ExceptionResultListener that R8 merged in and the app never runs. onEvent stands for the
// callbacks they call, which take only the EventTime; which callbacks these are is not known.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
    void onEvent(EventTime eventTime);

    final class EventTime {
    }
}
