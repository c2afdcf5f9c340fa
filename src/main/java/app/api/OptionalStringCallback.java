package app.api;

import app.callback.TextCallback;

/**
 * callback may be null, and every path checks it. It gets response.body() only when response.isSuccessful() is
 * true. Otherwise, and after a Throwable, it gets null.
 */
public final class OptionalStringCallback implements retrofit2.Callback<String> {
    public final TextCallback callback;

    public OptionalStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        if (callback != null)
            callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            if (callback != null)
                callback.execute(response.body());
        }
        else
        {
            if (callback != null)
                callback.execute(null);
        }
    }
}
