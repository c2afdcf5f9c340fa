package app.api;

import callbacks.ResultCallback;

/**
 * A Throwable yields the literal "no content", never null. When response.isSuccessful() is false, callback is
 * not invoked at all.
 */
public final class ContentStringCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public ContentStringCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        callback.execute("no content");
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            callback.execute(response.body());
        }
    }

}
