package app.api;

import com.tortator.heyenglish.model.plan_study.ModelPlanStudyDailyJson;
import com.google.gson.Gson;

import callbacks.ResultCallback;

public final class DailyPlanJsonCallback implements hk.d_2<ModelPlanStudyDailyJson> {
    public final ResultCallback<String> callback;

    public DailyPlanJsonCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    // Failures are ignored; the callback is not invoked.
    @Override
    public void a(hk.b_2<ModelPlanStudyDailyJson> call, Throwable t) {
    }

    /**
     * callback runs only when response.a() is true. Otherwise callers get no answer. Gson turns a
     * null body into the text "null", not a Java null.
     */
    @Override
    public void b(hk.b_2<ModelPlanStudyDailyJson> call, hk.a0_2<ModelPlanStudyDailyJson> response) {
        if (response.a()) {
            ModelPlanStudyDailyJson res = response.b;

            Gson gsonBuilder = new Gson();
            String json = gsonBuilder.toJson(res);
            callback.execute(json);
        }
    }
}
