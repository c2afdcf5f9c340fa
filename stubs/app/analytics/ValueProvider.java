// Stand-in for a Play services measurement flag supplier that R8 merged into
// app.locale.LocaleContextHelper (the app never calls its get). Only what that class needs.
package app.analytics;

public interface ValueProvider {
    Object get();
}
