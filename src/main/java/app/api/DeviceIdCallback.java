package app.api;

import com.tortator.heyenglish.model.user.IdDeviceJSONObject;

import callbacks.ResultCallback;

/**
 * Hands the device body to callback unchanged. A missing body and a Throwable both arrive as null.
 * callback must be non-null.
 */
public final class DeviceIdCallback implements hk.d_2<IdDeviceJSONObject> {
    public final ResultCallback<IdDeviceJSONObject> callback;

    public  DeviceIdCallback(ResultCallback<IdDeviceJSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void a(hk.b_2<IdDeviceJSONObject> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(hk.b_2<IdDeviceJSONObject> call, hk.a0_2<IdDeviceJSONObject> response) {
        IdDeviceJSONObject res = response.b;
        callback.execute(res);
    }
}
