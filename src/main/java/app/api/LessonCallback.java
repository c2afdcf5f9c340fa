/*
 * Forwards a lesson reply from Retrofit to a ResultCallback: the decoded body on any response, and
 * null after a failure.
 */
package app.api;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import callbacks.ResultCallback;

public final class LessonCallback implements retrofit2.Callback<LessonJSONObject> {
    public final ResultCallback<LessonJSONObject> callback;

    public  LessonCallback(ResultCallback<LessonJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<LessonJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<LessonJSONObject> call, retrofit2.Response<LessonJSONObject> response) {
        // An error status gives a null body, so the receiver cannot tell it apart from a failed
        // call.
        LessonJSONObject res = response.body();
        callback.execute(res);
    }
}
