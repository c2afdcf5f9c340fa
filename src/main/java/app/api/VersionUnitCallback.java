/*
 * Reduces a VersionUnitJSONObject response to one int, the version of the first entry in its list,
 * and passes it to a ChoiceCallback.
 */
package app.api;

import app.callback.ChoiceCallback;

import com.tortator.heyenglish.model.user.VersionUnitJSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VersionUnitCallback implements Callback<VersionUnitJSONObject> {

    private final ChoiceCallback callback;

    public VersionUnitCallback(ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<VersionUnitJSONObject> call, Throwable t) {
        // 0 also stands for an empty list or a first entry with no version, so receivers cannot
        // tell those cases from a failed request.
        callback.execute(0);
    }

    @Override
    public void onResponse(Call<VersionUnitJSONObject> call, Response<VersionUnitJSONObject> response) {
        VersionUnitJSONObject body = response.body();
        // A null body or list returns without calling the listener, while onFailure sends 0, so callers
        // must not count on always hearing back.
        if (body == null) return;
        List<VersionUnitJSONObject.VersionObject> data = body.getVersion();
        if (data == null) return;
        int version = 0;
        if (!data.isEmpty()) {
            // Only the first entry is read. For example, entries with versions 3 and 5 give 3.
            VersionUnitJSONObject.VersionObject versionObject = CollectionsKt.first(data);
            // getVersion() is checked for null before it is assigned, because assigning it to an
            // int unboxes it.
            if (versionObject != null && versionObject.getVersion() != null) {
                version = versionObject.getVersion();
            }
        }
        callback.execute(version);
    }

}
