package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.exam.ExamJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * The listener must be non-null, since both methods call it unguarded. A null value means either a
 * ran or response.b was null.
 */
public final class ExamCallback implements d_2<ExamJSONObject> {

    private final ResultCallback<ExamJSONObject> callback;

    public ExamCallback(ResultCallback<ExamJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<ExamJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(b_2<ExamJSONObject> call, a0_2<ExamJSONObject> response) {
        ExamJSONObject body = response.b;
        callback.execute(body);
    }

}
