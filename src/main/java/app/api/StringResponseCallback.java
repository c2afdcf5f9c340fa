package app.api;

import callbacks.ResultCallback;

/**
 * Forwards response.body() as is. A Throwable also yields null, so callers see null for both cases.
 */
public final class StringResponseCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public StringResponseCallback(ResultCallback<String> callback) {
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
