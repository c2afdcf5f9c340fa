package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.MessageJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class MessageCallback2 implements Callback<MessageJSONObject> {

    private final ResultCallback<MessageJSONObject> callback;

    public MessageCallback2(ResultCallback<MessageJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MessageJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.isSuccessful() is not used, so response.body() is passed through even when null, the same as the
     * null from onFailure.
     */
    @Override
    public void onResponse(Call<MessageJSONObject> call, Response<MessageJSONObject> response) {
        MessageJSONObject body = response.body();
        callback.execute(body);
    }

}
