/*
 * Passes a Retrofit string reply's body to a ResultCallback unchanged, and null after a failure,
 * without checking the status code.
 */
package app.api;

import callbacks.ResultCallback;

public final class RawTextCallback implements retrofit2.Callback<String> {
    public final ResultCallback<String> callback;

    public RawTextCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
       // callback must be non-null.
       callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        callback.execute(response.body());
    }

}
