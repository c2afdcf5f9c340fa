package app.api;

import callbacks.ResultCallback;

/**
 * Passes response.body() straight through, and null on a Throwable. callback must not be null.
 */
public final class TextCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public  TextCallback(ResultCallback<String> callback) {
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
