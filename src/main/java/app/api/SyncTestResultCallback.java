package app.api;

import com.tortator.heyenglish.model.exam.JsonResultPostSyncTest;

import callbacks.ResultCallback;

/**
 * callback may be null, and then results are dropped. A null body and a Throwable both reach
 * callback as null. response.isSuccessful() is never consulted.
 */
public final class SyncTestResultCallback implements retrofit2.Callback<JsonResultPostSyncTest> {

    public final ResultCallback<JsonResultPostSyncTest> callback;

    public SyncTestResultCallback(ResultCallback<JsonResultPostSyncTest> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonResultPostSyncTest> call, Throwable t) {
        if (callback != null)
            callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<JsonResultPostSyncTest> call, retrofit2.Response<JsonResultPostSyncTest> response) {

        JsonResultPostSyncTest res = response.body();
        if (res != null) {
            if (callback != null)
                callback.execute(res);
        } else {
            if (callback != null)
                callback.execute(null);
        }
    }
}
