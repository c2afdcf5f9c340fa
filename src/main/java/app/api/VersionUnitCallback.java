package app.api;

import app.callback.ChoiceCallback;

import com.tortator.heyenglish.model.user.VersionUnitJSONObject;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

import java.util.List;

import app.collections.h_2;

public final class VersionUnitCallback implements d_2<VersionUnitJSONObject> {

    private final ChoiceCallback callback;

    public VersionUnitCallback(ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<VersionUnitJSONObject> call, Throwable t) {
        callback.execute(0);
    }

    @Override
    public void b(b_2<VersionUnitJSONObject> call, a0_2<VersionUnitJSONObject> response) {
        VersionUnitJSONObject body = response.b;
        // A null body or list returns without calling the listener, while a sends 0, so callers
        // must not count on always hearing back.
        if (body == null) return;
        List<VersionUnitJSONObject.VersionObject> data = body.getVersion();
        if (data == null) return;
        // An empty list, or an entry with no version, reports 0.
        int version = 0;
        if (!data.isEmpty()) {
            VersionUnitJSONObject.VersionObject versionObject = h_2.t(data);
            if (versionObject != null && versionObject.getVersion() != null) {
                version = versionObject.getVersion();
            }
        }
        callback.execute(version);
    }

}
