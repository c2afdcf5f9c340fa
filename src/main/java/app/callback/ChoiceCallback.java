package app.callback;

/**
 * Receives a number: a chosen id or position, a line count, a status. It may be null. The same
 * interface was called callbacks.ChoiceCallback and i5.ChoiceCallback.
 */
public interface ChoiceCallback {
    void execute(Integer value);
}
