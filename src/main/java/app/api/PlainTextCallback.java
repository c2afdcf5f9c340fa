package app.api;

import callbacks.ResultCallback;

/**
 * Forwards response.body(), or null after a Throwable. response.isSuccessful() is not checked. callback must be
 * non-null.
 */
public final class PlainTextCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public PlainTextCallback (ResultCallback<String> callback) {
        this.callback = callback;
    }
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

        callback.execute(response.body());
    }

}
