/*
 * One shared stateless INSTANCE plays two roles: it turns a lock-acquisition failure into a thrown
 * LockException, and it rebuilds a TrackSetList from a Bundle.
 */
package transport.storage;

import android.os.Bundle;

import java.util.ArrayList;

import mediautil.BundleLists;
import payload.PayloadEncoding;
import player.SizeScaler;
import source.TrackSet;
import source.TrackSetList;
import sync.LockException;

public final class LockTimeoutMapper implements EventStore.Mapper, SizeScaler.Factory {
    public static final LockTimeoutMapper INSTANCE = new LockTimeoutMapper();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Never returns normally. Passing th as the cause keeps the underlying failure in the
        // stack trace.
        throw new LockException("Timed out while trying to acquire the lock.", th);
    }

    @Override
    public SizeScaler fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackSetList.KEY_GROUPS);
        // A missing groups key gives an empty TrackSetList. Otherwise each listed bundle is
        // converted with TrackSet.FACTORY and the results are copied into an array.
        return parcelableArrayList == null ? new TrackSetList() : new TrackSetList((TrackSet[]) BundleLists.fromList(TrackSet.FACTORY, parcelableArrayList).toArray(new TrackSet[0]));
    }
}
