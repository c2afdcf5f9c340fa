package app.api;

import callbacks.ResultCallback;

/**
 * Passes the body through, or null on a Throwable, without consulting response.a(). callback must
 * not be null.
 */
public final class BodyStringCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public BodyStringCallback(ResultCallback<String> callback) {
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
