/*
 * Declares a single method that derives a string from two strings.
 */
package app.analytics;

public interface StringResolver {
    public String resolve(final String nativeData, final String modelData);
}
