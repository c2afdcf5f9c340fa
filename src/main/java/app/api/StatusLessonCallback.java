package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.lesson.StatusLessonJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class StatusLessonCallback implements Callback<StatusLessonJSONObject> {

    private final ResultCallback<StatusLessonJSONObject> callback;

    public StatusLessonCallback(ResultCallback<StatusLessonJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<StatusLessonJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * There is no check of response.isSuccessful(), so the body of any response is passed on. Null stands for
     * both a missing body and a call to onFailure.
     */
    @Override
    public void onResponse(Call<StatusLessonJSONObject> call, Response<StatusLessonJSONObject> response) {
        StatusLessonJSONObject body = response.body();
        callback.execute(body);
    }

}
