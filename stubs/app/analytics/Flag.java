// Stand-in for a Play services measurement flag, named by the branch of
// app.locale.LocaleContextHelper that the app never runs.
package app.analytics;

public final class Flag<T> {
}
