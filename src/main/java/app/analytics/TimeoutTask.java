/*
 * When run, passes the stored timestamp to the manager's tracker, then sets the holder's pending
 * field to null.
 */
package app.analytics;

public final class TimeoutTask implements Runnable {
    public final SessionHolder owner;
    public final long timestamp;

    public TimeoutTask(SessionHolder owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.manager.getTracker().update(this.timestamp);
        this.owner.pending = null;
    }
}
