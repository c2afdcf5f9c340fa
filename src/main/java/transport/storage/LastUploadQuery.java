/*
 * Reads last_metrics_upload_ms from the global state table and pairs it with the given timestamp
 * by handing the cursor to LastUploadMapper.
 */
package transport.storage;

import android.database.sqlite.SQLiteDatabase;

import metrics.UploadWindow;

public final class LastUploadQuery implements EventStore.Mapper {
    public final long timestamp;

    public LastUploadQuery(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.timestamp;
        // LIMIT 1 keeps only the first row if the table holds more than one. tryWithCursor passes
        // the cursor to the mapper.
        return (UploadWindow) EventStore.tryWithCursor(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadMapper(j));
    }
}
