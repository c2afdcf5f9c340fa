/*
 * Two conversions share this stateless class: apply turns every cursor row into a value built
 * through DeliveryContext.builder(), and fromBundle rebuilds an AdState.Group from a Bundle. The
 * two constants are separate instances with identical behaviour because the class has no fields.
 */
package transport.storage;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import java.util.ArrayList;

import ads.AdState;
import event.ContextValue;
import event.DeliveryContext;
import payload.PayloadEncoding;
import player.SizeScaler;
import priority.PriorityCodes;

public final class CursorRecordMapper implements EventStore.Mapper, SizeScaler.Factory {
    public static final CursorRecordMapper CONTEXT_READER = new CursorRecordMapper();
    public static final CursorRecordMapper AD_GROUP_CREATOR = new CursorRecordMapper();

    @Override
    public Object apply(Object cursor) {
        Cursor cursor2 = (Cursor) cursor;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        ArrayList arrayList = new ArrayList();
        // Walks all remaining rows, so a cursor with no rows gives an empty list. Column 1 holds
        // the backend name, column 2 the numeric priority code and column 3 the Base64 extras.
        while (cursor2.moveToNext()) {
            DeliveryContext.Builder builder = DeliveryContext.builder();
            builder.setBackendName(cursor2.getString(1));
            builder.setPriority(PriorityCodes.fromInt(cursor2.getInt(2)));
            String string = cursor2.getString(3);
            // Null extras stay null and are not decoded to an empty array.
            byte[] extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
            // The builder is cast to ContextValue.Builder so extras can be set directly. If
            // DeliveryContext.builder() returns another type, this cast throws ClassCastException.
            ContextValue.Builder valueBuilder = (ContextValue.Builder) builder;
            valueBuilder.extras = extras;
            arrayList.add(valueBuilder.build());
        }
        return arrayList;
    }

    @Override
    public SizeScaler fromBundle(Bundle bundle) {
        long j = bundle.getLong(AdState.Group.KEY_TIME_US);
        int i = bundle.getInt(AdState.Group.KEY_COUNT);
        int i2 = bundle.getInt(AdState.Group.KEY_ORIGINAL_COUNT);
        // Array keys missing from the Bundle come back null and are replaced with empty arrays
        // below, so the constructor never receives a null array. Missing int, long and boolean
        // keys read as 0 or false.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdState.Group.KEY_URIS);
        int[] intArray = bundle.getIntArray(AdState.Group.KEY_STATES);
        long[] longArray = bundle.getLongArray(AdState.Group.KEY_DURATIONS_US);

        // The arguments are passed in this order: time, count, original count, states, URIs,
        // durations, resume offset and server-side flag. The parcelable URI list is copied into a
        // Uri array with toArray.
        return new AdState.Group(j,
                i,
                i2,
                intArray == null ? new int[0] : intArray,
                parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
                longArray == null ? new long[0] : longArray,
                bundle.getLong(AdState.Group.KEY_CONTENT_RESUME_OFFSET_US),
                bundle.getBoolean(AdState.Group.KEY_IS_SERVER_SIDE_INSERTED));
    }
}
