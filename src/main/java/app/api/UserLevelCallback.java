package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.user.UserLevelObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class UserLevelCallback implements d_2<UserLevelObject> {

    private final ResultCallback<UserLevelObject> callback;

    public UserLevelCallback(ResultCallback<UserLevelObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<UserLevelObject> call, Throwable t) {
        callback.execute(null);
    }

    /**
     * response.b is forwarded whatever response.a() says, so the receiver sees null both for an
     * empty body and for a.
     */
    @Override
    public void b(b_2<UserLevelObject> call, a0_2<UserLevelObject> response) {
        UserLevelObject body = response.b;
        callback.execute(body);
    }

}
