package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.exam.ExamJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The listener must be non-null, since both methods call it unguarded. A null value means either
 * onFailure ran or response.body() was null.
 */
public final class ExamCallback implements Callback<ExamJSONObject> {

    private final ResultCallback<ExamJSONObject> callback;

    public ExamCallback(ResultCallback<ExamJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ExamJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(Call<ExamJSONObject> call, Response<ExamJSONObject> response) {
        ExamJSONObject body = response.body();
        callback.execute(body);
    }

}
