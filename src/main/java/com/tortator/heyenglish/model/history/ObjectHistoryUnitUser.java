/*
 * Immutable pair built once per row; history is typed Object, so readers cast it back to the
 * history entry type before use.
 */
package com.tortator.heyenglish.model.history;

/**
 * One row of the home screen's history list: the time of a studied unit and the history entry it
 * came from (an element of GlobalHelper.getHistory).
 */
public final class ObjectHistoryUnitUser {
    private final long time;
    private final Object history;

    public ObjectHistoryUnitUser(long time, Object history) {
        this.time = time;
        this.history = history;
    }

    public final long getTime() {
        return this.time;
    }

    public final Object getHistory() {
        return this.history;
    }
}
