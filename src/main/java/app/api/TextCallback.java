package app.api;

import callbacks.ResultCallback;

/**
 * Passes response.b straight through, and null on a Throwable. callback must not be null.
 */
public final class TextCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public  TextCallback(ResultCallback<String> callback) {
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
