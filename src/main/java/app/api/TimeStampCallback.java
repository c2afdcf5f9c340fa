package app.api;

import app.callback.LongCallback;

import com.tortator.heyenglish.model.TimeStampJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class TimeStampCallback implements d_2<TimeStampJSONObject> {

    private final LongCallback callback;

    public TimeStampCallback(LongCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<TimeStampJSONObject> call, Throwable t) {
        callback.execute(0L);
    }

    @Override
    public void b(b_2<TimeStampJSONObject> call, a0_2<TimeStampJSONObject> response) {
        TimeStampJSONObject body = response.b;
        // A null body, version or time gives 0, the same value a sends, so the receiver cannot
        // tell those cases apart.
        callback.execute(body != null && body.getVersion() != null && body.getVersion().getTime() != null ? body.getVersion().getTime() : 0);
    }

}
