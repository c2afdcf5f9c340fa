/*
 * Rebuilds an AnalyticsEvent from a Parcel by reading tagged fields until an end position taken
 * from the object header. The id of each field is the low 16 bits of its header int, which select
 * the local variable it fills. Fields may come in any order or be absent, and absent ones keep 0,
 * null or false. After the loop the end check runs, and then the locals go to the AnalyticsEvent
 * constructor.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop below reads
        // until dataPosition reaches it.
        int end = serialization.ParcelReader.validateHeader(parcel);
        long firstTime = 0L;
        long secondTime = 0L;
        long thirdTime = 0L;
        String firstText = null;
        String secondText = null;
        EventMetadata metadata = null;
        String thirdText = null;
        EventItem firstItem = null;
        EventItem secondItem = null;
        EventItem thirdItem = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The (char) cast keeps the low 16 bits, so a header whose low bits are 5 goes to
            // firstTime. The full header is still passed to each reader.
            switch ((char)header) {
                default: {
                    // Skipping unknown ids lets a parcel carry fields that this creator does not
                    // read without breaking the fields after them.
                    serialization.ParcelReader.skipField(parcel, header);
                    continue;
                }
                case 2: {
                    firstText = serialization.ParcelReader.readString(parcel, header);
                    continue;
                }
                case 3: {
                    secondText = serialization.ParcelReader.readString(parcel, header);
                    continue;
                }
                case 4: {
                    metadata = serialization.ParcelReader.readParcelable(parcel, header, EventMetadata.CREATOR);
                    continue;
                }
                case 5: {
                    firstTime = serialization.ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    flag = serialization.ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 7: {
                    thirdText = serialization.ParcelReader.readString(parcel, header);
                    continue;
                }
                case 8: {
                    firstItem = serialization.ParcelReader.readParcelable(parcel, header, EventItem.CREATOR);
                    continue;
                }
                case 9: {
                    secondTime = serialization.ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 10: {
                    secondItem = serialization.ParcelReader.readParcelable(parcel, header, EventItem.CREATOR);
                    continue;
                }
                case 11: {
                    thirdTime = serialization.ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 12: {
                    thirdItem = serialization.ParcelReader.readParcelable(parcel, header, EventItem.CREATOR);
                    continue;
                }
            }
        }
        // The parcel's final position is checked against end before the object is built.
        serialization.ParcelReader.checkEnd(parcel, end);
        // The argument order differs from the id order: metadata (id 4) is third and flag (id 6)
        // is fifth, so keep this order when editing.
        return new AnalyticsEvent(firstText, secondText, metadata, firstTime, flag, thirdText, firstItem, secondTime, secondItem, thirdTime, thirdItem);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AnalyticsEvent[size];
    }
}
