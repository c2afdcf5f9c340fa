/*
 * Four stateless shared instances expose unrelated callbacks. They rebuild a rating from a Bundle
 * by its type code, log a rate limiter write success, check whether a cursor has a next row, and
 * tell a session events dispatcher that keys were loaded. EventContextLookup uses HAS_NEXT to turn
 * its events query into a Boolean.
 */
package transport.storage;

import android.database.Cursor;
import android.os.Bundle;

import messaging.InAppLog;
import messaging.MultiCreator;

import player.LikeRating;
import player.PercentScoreRating;
import player.RatingValue;
import player.StarsCreator;
import player.StarsRating;
import player.ThumbsRating;

public final class RatingBundleReader implements EventStore.Mapper, player.SizeScaler.Factory, mediautil.SizeScaler, playlist.ViewAnimationHelper.Listener, reactive.Job {
    public static final RatingBundleReader HAS_NEXT = new RatingBundleReader();
    public static final RatingBundleReader RATING_CREATOR = new RatingBundleReader();
    public static final RatingBundleReader WRITE_LOGGER = new RatingBundleReader();
    public static final RatingBundleReader KEYS_NOTIFIER = new RatingBundleReader();

    @Override
    public player.SizeScaler fromBundle(Bundle bundle) {
        RatingValue rating;
        // The type code picks the factory: 0 like, 1 percent score, 2 stars, 3 thumbs. For
        // example, a bundle with type 2 is parsed by StarsRating.FACTORY. A missing key reads as
        // -1 and, like any other unknown code, throws IllegalArgumentException.
        int i = bundle.getInt(RatingValue.KEY_TYPE, -1);
        if (i == 0) {
            rating = (RatingValue) ((creators.CourseClickAction) LikeRating.FACTORY).fromBundle(bundle);
        } else if (i == 1) {
            rating = (RatingValue) ((views.EditProfileBinding) PercentScoreRating.FACTORY).fromBundle(bundle);
        } else if (i == 2) {
            rating = (RatingValue) ((StarsCreator) StarsRating.FACTORY).fromBundle(bundle);
        } else if (i == 3) {
            rating = (RatingValue) ((MultiCreator) ThumbsRating.FACTORY).fromBundle(bundle);
        } else {
            throw new IllegalArgumentException(androidx.appcompat.widget.x_2.b("Unknown RatingType: ", i));
        }
        return rating;
    }

    @Override
    public void run() {
        InAppLog.debug("Rate limiter client write success");
    }

    @Override
    public Object apply(Object cursor) {
        // moveToNext advances the cursor, so true means a row existed and the cursor now sits on
        // it.
        return Boolean.valueOf(((Cursor) cursor).moveToNext());
    }

    @Override
    public void accept(Object obj) {
        ((drm.SessionEvents.Dispatcher) obj).onKeysLoaded();
    }
}
