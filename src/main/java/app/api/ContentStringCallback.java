package app.api;

import callbacks.ResultCallback;

/**
 * A Throwable yields the literal "no content", never null. When response.a() is false, callback is
 * not invoked at all.
 */
public final class ContentStringCallback implements hk.d_2<String> {
    public final ResultCallback<String> callback;

    public ContentStringCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<String> call, Throwable t) {
        callback.execute("no content");
    }

    @Override
    public void b(hk.b_2<String> call, hk.a0_2<String> response) {
        if (response.a()) {
            callback.execute(response.b);
        }
    }

}
