/*
 * One shared stateless INSTANCE serves two roles: as a cursor mapper it reads a single long count,
 * and as a consumer it releases the callback held by a queue entry.
 */
package transport.storage;

import android.database.Cursor;

import payload.PayloadEncoding;
import source.PeriodQueue;

public final class CountMapper implements EventStore.Mapper, mediautil.SizeScaler {
    public static final CountMapper INSTANCE = new CountMapper();

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Reads column 0 of the first row only, and an empty cursor gives 0 rather than null.
        return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
    }

    @Override
    public void accept(Object obj) {
        PeriodQueue.Entry entry = (PeriodQueue.Entry) obj;
        entry.callback.release();
    }
}
