package app.api;

import com.tortator.heyenglish.model.lesson.LessonListJSONObject;

import callbacks.ResultCallback;

/**
 * Hands the lesson list body to callback as is. Both a missing body and a Throwable arrive as
 * null. callback must be set.
 */
public final class LessonListCallback implements hk.d_2<LessonListJSONObject> {
    public final ResultCallback<LessonListJSONObject> callback;

    public LessonListCallback(ResultCallback<LessonListJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<LessonListJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(hk.b_2<LessonListJSONObject> call, hk.a0_2<LessonListJSONObject> response) {
        LessonListJSONObject res = response.b;
        callback.execute(res);
    }
}
