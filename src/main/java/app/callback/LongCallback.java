/*
 * A callback that receives one primitive long value.
 */
package app.callback;

/**
 * Receives a number such as a server time stamp (0 when there is none).
 */
public interface LongCallback {
    void execute(long value);
}
