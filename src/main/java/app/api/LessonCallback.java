package app.api;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import callbacks.ResultCallback;

/**
 * Hands the lesson body over as is. Both a missing body and a Throwable reach callback as null.
 * callback must be set.
 */
public final class LessonCallback implements hk.d_2<LessonJSONObject> {
    public final ResultCallback<LessonJSONObject> callback;

    public  LessonCallback(ResultCallback<LessonJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<LessonJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(hk.b_2<LessonJSONObject> call, hk.a0_2<LessonJSONObject> response) {
        LessonJSONObject res = response.b;
        callback.execute(res);
    }
}
