/*
 * Forwards the decoded MessageJSONObject, or null after a failure, to a ResultCallback, just as
 * MessageCallback does.
 */
package app.api;

import com.tortator.heyenglish.model.MessageJSONObject;

import callbacks.ResultCallback;

public final class MessageResponseCallback implements retrofit2.Callback<MessageJSONObject> {
    public final ResultCallback<MessageJSONObject> callback;

    public MessageResponseCallback(ResultCallback<MessageJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<MessageJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<MessageJSONObject> call, retrofit2.Response<MessageJSONObject> response) {
        // There is no isSuccessful() check: an error status yields a null body, so callers must
        // treat null as any kind of failure.
        MessageJSONObject res = response.body();
        callback.execute(res);
    }
}
