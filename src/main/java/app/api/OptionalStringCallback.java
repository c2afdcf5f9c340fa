package app.api;

import callbacks.StringCallback;

/**
 * callback may be null, and every path checks it. It gets response.b only when response.a() is
 * true. Otherwise, and after a Throwable, it gets null.
 */
public final class OptionalStringCallback implements hk.d_2<String> {
    public final StringCallback callback;

    public OptionalStringCallback(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<String> call, Throwable t) {
        if (callback != null)
            callback.execute(null);
    }

    @Override
    public void b(hk.b_2<String> call, hk.a0_2<String> response) {
        if (response.a()) {
            if (callback != null)
                callback.execute(response.b);
        }
        else
        {
            if (callback != null)
                callback.execute(null);
        }
    }
}
