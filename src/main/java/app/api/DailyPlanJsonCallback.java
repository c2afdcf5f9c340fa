package app.api;

import com.tortator.heyenglish.model.plan_study.ModelPlanStudyDailyJson;
import com.google.gson.Gson;

import callbacks.ResultCallback;

public final class DailyPlanJsonCallback implements retrofit2.Callback<ModelPlanStudyDailyJson> {
    public final ResultCallback<String> callback;

    public DailyPlanJsonCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    // Failures are ignored; the callback is not invoked.
    @Override
    public void onFailure(retrofit2.Call<ModelPlanStudyDailyJson> call, Throwable t) {
    }

    /**
     * callback runs only when response.isSuccessful() is true. Otherwise callers get no answer. Gson turns a
     * null body into the text "null", not a Java null.
     */
    @Override
    public void onResponse(retrofit2.Call<ModelPlanStudyDailyJson> call, retrofit2.Response<ModelPlanStudyDailyJson> response) {
        if (response.isSuccessful()) {
            ModelPlanStudyDailyJson res = response.body();

            Gson gsonBuilder = new Gson();
            String json = gsonBuilder.toJson(res);
            callback.execute(json);
        }
    }
}
