package app.api;

import app.callback.ResultCallback;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * a passes null and b passes response.b unchecked, so a null reaching the receiver may come from
 * either method.
 */
public final class StringResponseCallback2 implements d_2<String> {

    private final ResultCallback<String> callback;

    public StringResponseCallback2(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(b_2<String> call, a0_2<String> response) {
        String body = response.b;
        callback.execute(body);
    }

}
