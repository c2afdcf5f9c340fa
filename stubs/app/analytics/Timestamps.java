// Stand-in for the Play services measurement flag registry, named by the branch of
// app.locale.LocaleContextHelper that the app never runs.
package app.analytics;

public final class Timestamps {
    public static final Flag<Long> longFlag = new Flag<>();

    private Timestamps() {
    }
}
