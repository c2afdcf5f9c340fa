/*
 * Records one dropped event with reason MESSAGE_TOO_OLD for each cursor row, passing the int in
 * column 0 and the string in column 1 to the store. It returns null because its only effect is on
 * the store.
 */
package transport.storage;

import android.database.Cursor;

import java.util.Objects;

import metrics.DroppedEvent;

public final class EventExpirationPruner implements EventStore.Mapper {
    public final EventStore store;

    public EventExpirationPruner(EventStore eventStore) {
        this.store = eventStore;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = this.store;
        Cursor cursor = (Cursor) obj;
        // The check runs before the loop, so a null store throws even when the cursor is empty.
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDroppedEvent(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
}
