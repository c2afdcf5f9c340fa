package app.api;

import app.callback.ResultCallback;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class StringBodyCallback2 implements d_2<String> {

    private final ResultCallback<String> callback;

    public StringBodyCallback2(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * As in the other String callbacks, response.b goes out as is, even when response.a() is
     * false.
     */
    @Override
    public void b(b_2<String> call, a0_2<String> response) {
        callback.execute(response.b);
    }
}
