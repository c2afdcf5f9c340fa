package app.api;

import callbacks.ResultCallback;

/**
 * Forwards response.b as is. A Throwable also yields null, so callers see null for both cases.
 */
public final class StringResponseCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public StringResponseCallback(ResultCallback<String> callback) {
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
