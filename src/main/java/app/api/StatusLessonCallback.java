package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.lesson.StatusLessonJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class StatusLessonCallback implements d_2<StatusLessonJSONObject> {

    private final ResultCallback<StatusLessonJSONObject> callback;

    public StatusLessonCallback(ResultCallback<StatusLessonJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<StatusLessonJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * There is no check of response.a(), so the body of any response is passed on. Null stands for
     * both a missing body and a call to a.
     */
    @Override
    public void b(b_2<StatusLessonJSONObject> call, a0_2<StatusLessonJSONObject> response) {
        StatusLessonJSONObject body = response.b;
        callback.execute(body);
    }

}
