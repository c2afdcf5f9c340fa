package app.api;

import com.tortator.heyenglish.model.MessageJSONObject;

import callbacks.ResultCallback;

/**
 * Forwards the message body unchanged, and a Throwable turns into null. There is no null check, so
 * callback must be provided.
 */
public final class MessageResponseCallback implements hk.d_2<MessageJSONObject> {
    public final ResultCallback<MessageJSONObject> callback;

    public MessageResponseCallback(ResultCallback<MessageJSONObject> callback) {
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
