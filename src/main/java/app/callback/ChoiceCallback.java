/*
 * A callback that receives one boxed integer, which may be null.
 */
package app.callback;

/**
 * Receives a number: a chosen id or position, a line count, a status. It may be null.
 */
public interface ChoiceCallback {
    void execute(Integer value);
}
