/*
 * Passes a MessageJSONObject reply to a ResultCallback; a failed call and an error reply both
 * arrive as null.
 */
package app.api;

import com.tortator.heyenglish.model.MessageJSONObject;

import callbacks.ResultCallback;

public final class MessageCallback implements retrofit2.Callback<MessageJSONObject> {
    public final ResultCallback<MessageJSONObject> callback;

    public MessageCallback(ResultCallback<MessageJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<MessageJSONObject> call, Throwable t) {

        // The Throwable is dropped, so the receiver learns nothing about why the call failed.
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<MessageJSONObject> call, retrofit2.Response<MessageJSONObject> response) {
        MessageJSONObject res = response.body();
        callback.execute(res);
    }

}
