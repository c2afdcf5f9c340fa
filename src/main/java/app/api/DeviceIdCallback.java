/*
 * Hands the decoded IdDeviceJSONObject from a Retrofit reply to a ResultCallback, with null
 * standing for a failed call; callback is never null-checked, so it must be set.
 */
package app.api;

import com.tortator.heyenglish.model.user.IdDeviceJSONObject;

import callbacks.ResultCallback;

public final class DeviceIdCallback implements retrofit2.Callback<IdDeviceJSONObject> {
    public final ResultCallback<IdDeviceJSONObject> callback;

    public  DeviceIdCallback(ResultCallback<IdDeviceJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<IdDeviceJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void onResponse(retrofit2.Call<IdDeviceJSONObject> call, retrofit2.Response<IdDeviceJSONObject> response) {
        // body() is read without checking isSuccessful(), so an error reply also reaches callback
        // as null.
        IdDeviceJSONObject res = response.body();
        callback.execute(res);
    }
}
