/*
 * Fetches a TipObjectJson and hands it to a ResultCallback as a JSON string that Gson serializes
 * again. Only successful responses with a body reach the listener, and failures are just logged.
 */
package app.api;

import android.util.Log;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.unit.TipObjectJson;
import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class TipObjectCallback implements Callback<TipObjectJson> {

    private final ResultCallback<String> callback;

    public TipObjectCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<TipObjectJson> call, Throwable t) {
        Log.d("TAGa", "TipObject onFailure: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<TipObjectJson> call, Response<TipObjectJson> response) {
        // Error responses and empty bodies return silently, so the listener may never be called.
        if (!response.isSuccessful() || response.body() == null) return;

        TipObjectJson tipObjectJson = response.body();
        String data = new Gson().toJson(tipObjectJson);
        callback.execute(data);
    }

}
