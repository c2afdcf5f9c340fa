/*
 * Delivers a Retrofit string reply to a TextCallback and puts the empty string in place of a
 * missing body or a failure, so the receiver never sees null; a null callback drops the result.
 */
package app.api;

import app.callback.TextCallback;

public final class EmptyDefaultStringCallback implements retrofit2.Callback<String> {
    public final TextCallback callback;

    public  EmptyDefaultStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        if (callback != null)
            callback.execute("");
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        String res = response.body();
        // An error status leaves body() null in Retrofit, so that case also ends in "".
        if (res != null) {
            if (callback != null)
                callback.execute(res);
        } else
            {
                if (callback != null)
                    callback.execute("");
            }
    }
}
