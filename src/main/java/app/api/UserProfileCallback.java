package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.user.UserProfileJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class UserProfileCallback implements Callback<UserProfileJSONObject> {

    private final ResultCallback<UserProfileJSONObject> callback;

    public UserProfileCallback(ResultCallback<UserProfileJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<UserProfileJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.isSuccessful() is never checked, so whatever response.body() holds is passed on, including null.
     * The receiver must also handle the null from onFailure.
     */
    @Override
    public void onResponse(Call<UserProfileJSONObject> call, Response<UserProfileJSONObject> response) {
        UserProfileJSONObject body = response.body();
        callback.execute(body);
    }

}
