package app.api;

import com.tortator.heyenglish.model.exam.JsonResultPostSyncTest;

import callbacks.ResultCallback;

/**
 * callback may be null, and then results are dropped. A null body and a Throwable both reach
 * callback as null. response.a() is never consulted.
 */
public final class SyncTestResultCallback implements hk.d_2<JsonResultPostSyncTest> {

    public final ResultCallback<JsonResultPostSyncTest> callback;

    public SyncTestResultCallback(ResultCallback<JsonResultPostSyncTest> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<JsonResultPostSyncTest> call, Throwable t) {
        if (callback != null)
            callback.execute(null);
    }

    @Override
    public void b(hk.b_2<JsonResultPostSyncTest> call, hk.a0_2<JsonResultPostSyncTest> response) {

        JsonResultPostSyncTest res = response.b;
        if (res != null) {
            if (callback != null)
                callback.execute(res);
        } else {
            if (callback != null)
                callback.execute(null);
        }
    }
}
