/*
 * Implementers react to the dismissal in onAdsClosed, the interface's only method.
 */
package callback;

/** Told when the user closes an in-house ad banner. */
public interface AdsCallback {
    void onAdsClosed();
}
