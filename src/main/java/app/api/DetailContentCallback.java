package app.api;

import com.tortator.heyenglish.model.exam.JsonDetailContentHis;

import callbacks.ResultCallback;

/**
 * callback may be null, and then results are dropped silently. The body is passed on even when
 * response.isSuccessful() is false, so it may be null.
 */
public final class DetailContentCallback implements retrofit2.Callback<JsonDetailContentHis> {

    public final ResultCallback<JsonDetailContentHis> callback;

    public DetailContentCallback(ResultCallback<JsonDetailContentHis> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonDetailContentHis> call, Throwable t) {
        if (callback != null)
            callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<JsonDetailContentHis> call, retrofit2.Response<JsonDetailContentHis> response) {
        if (callback != null)
            callback.execute(response.body());
    }
}
