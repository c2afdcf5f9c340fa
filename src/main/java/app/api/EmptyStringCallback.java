package app.api;

import app.callback.TextCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every null, whether from onFailure or from a missing response.body(), becomes "", so the listener never gets
 * null and cannot tell a failure from an empty body. A null listener is skipped.
 */
public final class EmptyStringCallback implements Callback<String> {

    private final TextCallback callback;

    public EmptyStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (callback != null) {
            callback.execute("");
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String body = response.body();
        if (body != null) {
            if (callback != null) {
                callback.execute(body);
            }

        } else {
            if (callback != null) {
                callback.execute("");
            }
        }
    }

}
