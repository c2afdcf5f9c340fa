/*
 * Turns a Retrofit String call into exactly one TextCallback call. The body goes out for a
 * successful response, and null for a failed request or an unsuccessful response.
 */
package app.api;

import app.callback.TextCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class NullableStringCallback implements Callback<String> {

    /**
     * May be null, since every branch checks it before use, and a null listener simply drops the
     * result.
     */
    private final TextCallback callback;

    public NullableStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (callback != null) {
            callback.execute(null);
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // response.body() goes out only when response.isSuccessful() is true, and it may still be null. Otherwise
        // null is sent.
        if (response.isSuccessful()) {
            if (callback != null) {
                String body = response.body();
                callback.execute(body);
            }
        } else {
            if (callback != null) {
                callback.execute(null);
            }
        }
    }
}
