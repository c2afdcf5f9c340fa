package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.exam.ExamListJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class ExamListCallback implements Callback<ExamListJSONObject> {

    private final ResultCallback<ExamListJSONObject> callback;

    public ExamListCallback(ResultCallback<ExamListJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ExamListJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.body() is forwarded without looking at response.isSuccessful(), so a null body and a call to onFailure look
     * the same to the receiver.
     */
    @Override
    public void onResponse(Call<ExamListJSONObject> call, Response<ExamListJSONObject> response) {
        ExamListJSONObject body = response.body();
        callback.execute(body);
    }

}
