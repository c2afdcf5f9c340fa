/*
 * Adapts a Retrofit call for MessageJSONObject2 to a ResultCallback by handing on the parsed body,
 * or null when the request fails.
 */
package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.exam.MessageJSONObject2;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class MessageJson2Callback implements Callback<MessageJSONObject2> {

    private final ResultCallback<MessageJSONObject2> callback;

    public MessageJson2Callback(ResultCallback<MessageJSONObject2> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MessageJSONObject2> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(Call<MessageJSONObject2> call, Response<MessageJSONObject2> response) {
        MessageJSONObject2 body = response.body();
        // There is no isSuccessful check, so an error response gives a null body, the same as
        // onFailure. The callback must be non-null.
        callback.execute(body);
    }

}
