package app.api;

import com.tortator.heyenglish.model.plan_study.ModelPlanStudyDailyJson;
import com.google.gson.Gson;

import callbacks.ResultCallback;

public final class DailyPlanJsonCallback implements retrofit2.Callback<ModelPlanStudyDailyJson> {
    public final ResultCallback<String> callback;

    public DailyPlanJsonCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    // A failure hands on null, as an error reply does.
    @Override
    public void onFailure(retrofit2.Call<ModelPlanStudyDailyJson> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * A successful reply's body is handed on as JSON text; Gson turns a null body into the text "null", not a
     * Java null.
     */
    @Override
    public void onResponse(retrofit2.Call<ModelPlanStudyDailyJson> call, retrofit2.Response<ModelPlanStudyDailyJson> response) {
        if (response.isSuccessful()) {
            ModelPlanStudyDailyJson res = response.body();

            String json = new Gson().toJson(res);
            callback.execute(json);
        } else {
            callback.execute(null);
        }
    }
}
