/*
 * Upserts next_request_ms in transport_contexts for one backend name and priority, using the
 * database the caller passes in. It returns null because the write is its only effect.
 */
package transport.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import event.DeliveryContext;
import priority.PriorityCodes;

public final class TransportContextUpdater implements EventStore.Mapper {
    public final long nextRequestMs;
    public final DeliveryContext context;

    public TransportContextUpdater(long j, DeliveryContext deliveryContext) {
        this.nextRequestMs = j;
        this.context = deliveryContext;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.nextRequestMs;
        DeliveryContext deliveryContext = this.context;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        // The key columns are matched through where arguments, with the priority converted to its
        // integer code by PriorityCodes.toInt.
        contentValues.put("next_request_ms", Long.valueOf(j));
        // insert the context row when no existing row was updated
        if (sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{deliveryContext.getBackendName(), String.valueOf(PriorityCodes.toInt(deliveryContext.getPriority()))}) < 1) {
            // The same ContentValues is extended, so the inserted row gets next_request_ms plus
            // both key columns. The priority is stored as the same integer code the update matched
            // on. For example, when no row exists for a backend at priority code 1, update returns
            // 0 and a row with that name, 1 and the new time is inserted.
            contentValues.put("backend_name", deliveryContext.getBackendName());
            contentValues.put("priority", Integer.valueOf(PriorityCodes.toInt(deliveryContext.getPriority())));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}
