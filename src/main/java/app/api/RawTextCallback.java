package app.api;

import callbacks.ResultCallback;

/**
 * The body goes to callback unchanged, with null on a Throwable. A null callback throws here.
 */
public final class RawTextCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public RawTextCallback(ResultCallback<String> callback) {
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
