package app.api;

import callbacks.ResultCallback;

import com.tortator.heyenglish.model.test_out.TestOutJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Null is the only sign to the receiver that onFailure ran or that response.body() was empty. The callback must
 * be non-null.
 */
public final class TestOutCallback implements Callback<TestOutJSONObject> {

    private final ResultCallback<TestOutJSONObject> callback;

    public TestOutCallback(ResultCallback<TestOutJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<TestOutJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(Call<TestOutJSONObject> call, Response<TestOutJSONObject> response) {
        TestOutJSONObject body = response.body();
        callback.execute(body);
    }

}
