package app.api;

import android.util.Log;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.unit.TipObjectJson;
import com.google.gson.Gson;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class TipObjectCallback implements d_2<TipObjectJson> {

    private final ResultCallback<String> callback;

    public TipObjectCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * This only logs, and the listener is never called, so a caller waiting on it gets nothing.
     */
    @Override
    public void a(b_2<TipObjectJson> call, Throwable t) {
        Log.d("TAGa", "TipObject onFailure: " + t.getMessage());
    }

    @Override
    public void b(b_2<TipObjectJson> call, a0_2<TipObjectJson> response) {
        // Skipped responses also leave the listener uncalled. Only a present body is turned back
        // into JSON with Gson.
        if (!response.a() || response.b == null) return;

        TipObjectJson tipObjectJson = response.b;
        String data = new Gson().toJson(tipObjectJson);
        callback.execute(data);
    }

}
