package app.api;

import callbacks.ResultCallback;

/**
 * Passes the body through, or null on a Throwable, without consulting response.isSuccessful(). callback must
 * not be null.
 */
public final class BodyStringCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public BodyStringCallback(ResultCallback<String> callback) {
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
