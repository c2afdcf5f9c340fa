/*
 * Turns each row of an events cursor into a StoredEventRecord and appends it to the caller's list,
 * tagging every record with the same DeliveryContext. Payload bytes come either from the row
 * itself or from a second query on event_payloads, so the store's database must stay open while
 * this cursor is read. It returns null because the filled list is the output.
 */
package transport.storage;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

import ads.HeaderSizer;
import event.ConfirmPasswordShakeCallback;
import event.CourseFragment;
import event.DeliveryContext;
import event.EventValue;
import payload.PayloadEncoding;

public final class EventLoader implements EventStore.Mapper {
    public final EventStore store;
    public final List results;
    public final DeliveryContext context;

    public EventLoader(EventStore eventStore, List list, DeliveryContext deliveryContext) {
        this.store = eventStore;
        this.results = list;
        this.context = deliveryContext;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = this.store;
        List list = this.results;
        DeliveryContext deliveryContext = this.context;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            // Column 7 is the inline flag, and any non-zero value counts as true.
            boolean z = cursor.getInt(7) != 0;
            ConfirmPasswordShakeCallback.Builder builder = ConfirmPasswordShakeCallback.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            // inline payloads are stored in the row itself, others in event_payloads
            if (z) {
                // A null encoding in column 4 falls back to DEFAULT_ENCODING. Column 5 holds the
                // inline payload bytes.
                builder.setEncodedPayload(new CourseFragment(cursor.getString(4) == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(cursor.getString(4)), cursor.getBlob(5)));
            } else {
                String string = cursor.getString(4);
                PayloadEncoding encoding = string == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(string);
                // The payload chunks for this event id are ordered by sequence_num so they are
                // read in sequence. PAYLOAD_BYTES maps that cursor to the byte array, and the
                // encoding comes from column 4 as in the inline case.
                builder.setEncodedPayload(new CourseFragment(encoding, (byte[]) EventStore.tryWithCursor(eventStore.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), HeaderSizer.PAYLOAD_BYTES)));
            }
            // Column 6 may be null. The code is set only when a value is present and is otherwise
            // left unset.
            if (!cursor.isNull(6)) {
                Integer valueOf = Integer.valueOf(cursor.getInt(6));
                ((EventValue.Builder) builder).code = valueOf;
            }
            // The row id from column 0 is stored in the record together with the shared context
            // and the built event.
            list.add(new StoredEventRecord(j, deliveryContext, builder.build()));
        }
        return null;
    }
}
