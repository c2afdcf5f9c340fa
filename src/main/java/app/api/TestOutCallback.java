package app.api;

import app.callback.ResultCallback;

import com.tortator.heyenglish.model.test_out.TestOutJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * Null is the only sign to the receiver that a ran or that response.b was empty. The callback must
 * be non-null.
 */
public final class TestOutCallback implements d_2<TestOutJSONObject> {

    private final ResultCallback<TestOutJSONObject> callback;

    public TestOutCallback(ResultCallback<TestOutJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<TestOutJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(b_2<TestOutJSONObject> call, a0_2<TestOutJSONObject> response) {
        TestOutJSONObject body = response.b;
        callback.execute(body);
    }

}
