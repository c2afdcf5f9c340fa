// Stand-in for the Play services measurement config source, named by the branch of
// app.locale.LocaleContextHelper that the app never runs: it holds no value.
package app.analytics;

public final class AnalyticsHub {
    public static final AnalyticsHub instance = new AnalyticsHub();

    private AnalyticsHub() {
    }

    public AnalyticsHub current() {
        return this;
    }

    public Object readValue() {
        return null;
    }
}
