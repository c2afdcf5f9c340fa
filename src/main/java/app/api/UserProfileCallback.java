package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.user.UserProfileJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class UserProfileCallback implements d_2<UserProfileJSONObject> {

    private final ResultCallback<UserProfileJSONObject> callback;

    public UserProfileCallback(ResultCallback<UserProfileJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<UserProfileJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.a() is never checked, so whatever response.b holds is passed on, including null.
     * The receiver must also handle the null from a.
     */
    @Override
    public void b(b_2<UserProfileJSONObject> call, a0_2<UserProfileJSONObject> response) {
        UserProfileJSONObject body = response.b;
        callback.execute(body);
    }

}
