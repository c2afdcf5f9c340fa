package app.api;

import callbacks.ResultCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class StringBodyCallback2 implements Callback<String> {

    private final ResultCallback<String> callback;

    public StringBodyCallback2(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * As in the other String callbacks, response.body() goes out as is, even when response.isSuccessful() is
     * false.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        callback.execute(response.body());
    }
}
