package app.api;

import callbacks.ResultCallback;

/**
 * Forwards response.b unchanged, and null after a Throwable. Without a null check, callback must
 * always be set.
 */
public final class StringBodyCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public StringBodyCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(hk.b_2<String> call, hk.a0_2<String> response) {
        String res = response.b;
        callback.execute(res);
    }
}
