package app.api;

import callbacks.ResultCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * onFailure passes null and onResponse passes response.body() unchecked, so a null reaching the receiver may come from
 * either method.
 */
public final class StringResponseCallback2 implements Callback<String> {

    private final ResultCallback<String> callback;

    public StringResponseCallback2(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String body = response.body();
        callback.execute(body);
    }

}
