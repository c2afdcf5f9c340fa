/*
 * Passes the body of a successful String response to a TextCallback and sends null when the
 * request fails. Unsuccessful responses produce no call at all.
 */
package app.api;

import app.callback.TextCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class SuccessStringCallback implements Callback<String> {

    private final TextCallback callback;

    public SuccessStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The listener is called unguarded here and in onResponse, so it must be non-null.
        callback.execute(null);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // When response.isSuccessful() is false nothing is sent, unlike onFailure, which sends null.
        if (response.isSuccessful()) callback.execute(response.body());
    }

}
