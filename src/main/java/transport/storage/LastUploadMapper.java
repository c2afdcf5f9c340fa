/*
 * Builds an UploadWindow from the long in the first cursor row and the timestamp given at
 * construction.
 */
package transport.storage;

import android.database.Cursor;

import metrics.UploadWindow;

public final class LastUploadMapper implements EventStore.Mapper {
    public final long timestamp;

    public LastUploadMapper(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.timestamp;
        Cursor cursor = (Cursor) obj;
        // Expects at least one row, because the result of moveToNext is not checked before
        // getLong.
        cursor.moveToNext();
        return new UploadWindow(cursor.getLong(0), j);
    }
}
