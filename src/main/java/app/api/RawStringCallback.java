package app.api;

import callbacks.ResultCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The listener must be non-null. onFailure sends null and onResponse sends response.body(), which may also be null.
 */
public final class RawStringCallback implements Callback<String> {

    private final ResultCallback<String> callback;

    public RawStringCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String>call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(Call<String>call, Response<String> response) {
        callback.execute(response.body());
    }

}
