package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.exam.MessageJSONObject2;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * Each method makes exactly one execute call, and the listener field is used unguarded, so it must
 * not be null when either method runs.
 */
public final class MessageJson2Callback implements d_2<MessageJSONObject2> {

    private final ResultCallback<MessageJSONObject2> callback;

    public MessageJson2Callback(ResultCallback<MessageJSONObject2> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<MessageJSONObject2> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(b_2<MessageJSONObject2> call, a0_2<MessageJSONObject2> response) {
        MessageJSONObject2 body = response.b;
        callback.execute(body);
    }

}
