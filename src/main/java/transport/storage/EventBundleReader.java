/*
 * Four unrelated callbacks sit behind three stateless shared instances. They check a cursor for
 * any rows, rebuild a Playback.Position from a Bundle, parse a report frame from JSON, and tell a
 * session events dispatcher that keys were restored.
 */
package transport.storage;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;

import creators.CourseFragment;
import payload.PayloadEncoding;
import player.MediaEntry;
import player.Playback;
import reports.ReportJson;

public final class EventBundleReader implements EventStore.Mapper, player.SizeScaler.Factory, mediautil.SizeScaler, ReportJson.ObjectParser {
    public static final EventBundleReader HAS_ROWS = new EventBundleReader();
    public static final EventBundleReader POSITION_CREATOR = new EventBundleReader();
    public static final EventBundleReader FRAME_PARSER = new EventBundleReader();

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // getCount does not move the cursor, so its position is left where it was. The result is
        // true when there is at least one row.
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public player.SizeScaler fromBundle(Bundle bundle) {
        int i = bundle.getInt(Playback.Position.KEY_ITEM_INDEX, 0);
        // The nested media item bundle is optional. When it is absent, the position carries a null
        // MediaEntry instead of failing.
        Bundle bundle2 = bundle.getBundle(Playback.Position.KEY_MEDIA_ITEM);
        MediaEntry mediaEntry = bundle2 == null ? null : (MediaEntry) ((CourseFragment) MediaEntry.FACTORY).fromBundle(bundle2);
        int i2 = bundle.getInt(Playback.Position.KEY_PERIOD_INDEX, 0);
        long j = bundle.getLong(Playback.Position.KEY_POSITION_MS, 0L);
        long j2 = bundle.getLong(Playback.Position.KEY_CONTENT_POSITION_MS, 0L);
        // Missing ad group and ad indexes default to -1, while the other missing fields default to
        // 0.
        int i3 = bundle.getInt(Playback.Position.KEY_AD_GROUP_INDEX, -1);
        int i4 = bundle.getInt(Playback.Position.KEY_AD_INDEX_IN_GROUP, -1);

        // The first and fourth constructor arguments are always null here, so the bundle never
        // supplies them.
        return new Playback.Position(null, i, mediaEntry, null, i2, j, j2, i3, i4);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return ReportJson.parseFrame(jsonReader);
    }

    @Override
    public void accept(Object obj) {
        ((drm.SessionEvents.Dispatcher) obj).onKeysRestored();
    }
}
