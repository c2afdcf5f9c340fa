package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.user.UserLevelObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class UserLevelCallback implements Callback<UserLevelObject> {

    private final ResultCallback<UserLevelObject> callback;

    public UserLevelCallback(ResultCallback<UserLevelObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<UserLevelObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.body() is forwarded whatever response.isSuccessful() says, so the receiver sees null both for an
     * empty body and for onFailure.
     */
    @Override
    public void onResponse(Call<UserLevelObject> call, Response<UserLevelObject> response) {
        UserLevelObject body = response.body();
        callback.execute(body);
    }

}
