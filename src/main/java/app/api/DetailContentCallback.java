package app.api;

import com.tortator.heyenglish.model.exam.JsonDetailContentHis;

import callbacks.ResultCallback;

/**
 * callback may be null, and then results are dropped silently. The body is passed on even when
 * response.a() is false, so it may be null.
 */
public final class DetailContentCallback implements hk.d_2<JsonDetailContentHis> {

    public final ResultCallback<JsonDetailContentHis> callback;

    public DetailContentCallback(ResultCallback<JsonDetailContentHis> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<JsonDetailContentHis> call, Throwable t) {
        if (callback != null)
            callback.execute(null);
    }

    @Override
    public void b(hk.b_2<JsonDetailContentHis> call, hk.a0_2<JsonDetailContentHis> response) {
        if (callback != null)
            callback.execute(response.b);
    }
}
