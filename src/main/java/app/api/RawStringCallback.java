package app.api;

import app.callback.ResultCallback;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * The listener must be non-null. a sends null and b sends response.b, which may also be null.
 */
public final class RawStringCallback implements d_2<String> {

    private final ResultCallback<String> callback;

    public RawStringCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String>call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(b_2<String>call, a0_2<String> response) {
        callback.execute(response.b);
    }

}
