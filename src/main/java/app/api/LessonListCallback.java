/*
 * Hands the lesson list from a Retrofit reply to a ResultCallback, or null when the call fails.
 */
package app.api;

import com.tortator.heyenglish.model.lesson.LessonListJSONObject;

import callbacks.ResultCallback;

public final class LessonListCallback implements retrofit2.Callback<LessonListJSONObject> {
    public final ResultCallback<LessonListJSONObject> callback;

    public LessonListCallback(ResultCallback<LessonListJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<LessonListJSONObject> call, Throwable t) {
        // callback is never null-checked, so a null one throws here or in onResponse.
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<LessonListJSONObject> call, retrofit2.Response<LessonListJSONObject> response) {
        LessonListJSONObject res = response.body();
        callback.execute(res);
    }
}
