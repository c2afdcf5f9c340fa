package app.api;

import callbacks.ResultCallback;

/**
 * Forwards response.body() unchanged, and null after a Throwable. Without a null check, callback must
 * always be set.
 */
public final class StringBodyCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public StringBodyCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        String res = response.body();
        callback.execute(res);
    }
}
