package app.api;

import app.callback.LongCallback;

import com.tortator.heyenglish.model.TimeStampJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class TimeStampCallback implements Callback<TimeStampJSONObject> {

    private final LongCallback callback;

    public TimeStampCallback(LongCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<TimeStampJSONObject> call, Throwable t) {
        callback.execute(0L);
    }

    @Override
    public void onResponse(Call<TimeStampJSONObject> call, Response<TimeStampJSONObject> response) {
        TimeStampJSONObject body = response.body();
        // A null body, version or time gives 0, the same value onFailure sends, so the receiver cannot
        // tell those cases apart.
        callback.execute(body != null && body.getVersion() != null && body.getVersion().getTime() != null ? body.getVersion().getTime() : 0);
    }

}
