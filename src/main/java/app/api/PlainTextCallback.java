package app.api;

import callbacks.ResultCallback;

/**
 * Forwards response.b, or null after a Throwable. response.a() is not checked. callback must be
 * non-null.
 */
public final class PlainTextCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public PlainTextCallback (ResultCallback<String> callback) {
        this.callback = callback;
    }
    @Override
    public void a(hk.b_2<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(hk.b_2<String> call, hk.a0_2<String> response) {

        callback.execute(response.b);
    }

}
