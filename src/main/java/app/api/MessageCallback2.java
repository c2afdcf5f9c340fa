package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.MessageJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class MessageCallback2 implements d_2<MessageJSONObject> {

    private final ResultCallback<MessageJSONObject> callback;

    public MessageCallback2(ResultCallback<MessageJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<MessageJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.a() is not used, so response.b is passed through even when null, the same as the
     * null from a.
     */
    @Override
    public void b(b_2<MessageJSONObject> call, a0_2<MessageJSONObject> response) {
        MessageJSONObject body = response.b;
        callback.execute(body);
    }

}
