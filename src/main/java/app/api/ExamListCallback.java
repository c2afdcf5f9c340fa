package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.exam.ExamListJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class ExamListCallback implements d_2<ExamListJSONObject> {

    private final ResultCallback<ExamListJSONObject> callback;

    public ExamListCallback(ResultCallback<ExamListJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<ExamListJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.b is forwarded without looking at response.a(), so a null body and a call to a look
     * the same to the receiver.
     */
    @Override
    public void b(b_2<ExamListJSONObject> call, a0_2<ExamListJSONObject> response) {
        ExamListJSONObject body = response.b;
        callback.execute(body);
    }

}
