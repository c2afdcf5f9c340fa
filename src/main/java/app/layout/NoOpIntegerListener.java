/*
 * A ChoiceCallback whose execute ignores its argument and does nothing.
 */
package app.layout;

import app.callback.ChoiceCallback;

public final class NoOpIntegerListener implements ChoiceCallback {
    @Override
    public void execute(Integer integer) {
    }
}
