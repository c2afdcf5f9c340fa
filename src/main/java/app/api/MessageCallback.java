package app.api;

import com.tortator.heyenglish.model.MessageJSONObject;

import callbacks.ResultCallback;

/**
 * Hands the body to callback unchanged, and a Throwable becomes null. callback is used without a
 * null check, so it must be set.
 */
public final class MessageCallback implements hk.d_2<MessageJSONObject> {
    public final ResultCallback<MessageJSONObject> callback;

    public MessageCallback(ResultCallback<MessageJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<MessageJSONObject> call, Throwable t) {

        callback.execute(null);
    }

    @Override
    public void b(hk.b_2<MessageJSONObject> call, hk.a0_2<MessageJSONObject> response) {
        MessageJSONObject res = response.b;
        callback.execute(res);
    }

}
