/*
 * Runnable that calls prepare() and then process(payload) on the host's handler, in that order.
 */
package app.analytics;

public final class DispatchTask implements Runnable {
    public final EventHost host;
    public final EventPayload payload;

    @Override
    public final void run() {
        this.host.handler.prepare();
        this.host.handler.process(this.payload);
    }

    public DispatchTask(EventHost host, EventPayload payload) {
        this.host = host;
        this.payload = payload;
    }
}
