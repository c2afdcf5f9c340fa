package app.api;

import callbacks.StringCallback;

/**
 * callback may be null. Otherwise it never receives null, because both a Throwable and a null body
 * become the empty string.
 */
public final class EmptyDefaultStringCallback implements hk.d_2<String> {
    public final StringCallback callback;

    public  EmptyDefaultStringCallback(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<String> call, Throwable t) {
        if (callback != null)
            callback.execute("");
    }

    @Override
    public void b(hk.b_2<String> call, hk.a0_2<String> response) {
        String res = response.b;
        if (res != null) {
            if (callback != null)
                callback.execute(res);
        } else
            {
                if (callback != null)
                    callback.execute("");
            }
    }
}
