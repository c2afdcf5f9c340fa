/*
 * Writes collected app events to persistent storage and also serves as a flag supplier. persist
 * and persistAll each read the full stored event set, add new events per AppIdKey, and save the
 * whole set back. Both are static synchronized, so one class-wide lock keeps the read-add-save
 * sequences from overlapping, and CrashGuard skips them or absorbs their failures. get returns the
 * current value from ConfigSource.
 */
package app.hooks;

import runtime.ConfigSource;
import runtime.Intrinsics;

import com.tortator.heyenglish.R;

import flags.Flag;
import flags.FlagRegistry;
import flags.FlagSupplier;

import java.util.Set;

public final class EventPersister implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new EventPersister();
    /**
     * Lists seek-bar styleable attribute resource ids in a fixed order; code that reads styled
     * attributes by index depends on this order.
     */
    public static final int[] INDICATOR_SEEK_BAR_ATTRS = {R.attr.isb_clear_default_padding, R.attr.isb_indicator_color,
            R.attr.isb_indicator_content_layout, R.attr.isb_indicator_text_color, R.attr.isb_indicator_text_size,
            R.attr.isb_indicator_top_content_layout, R.attr.isb_max, R.attr.isb_min, R.attr.isb_only_thumb_draggable,
            R.attr.isb_progress, R.attr.isb_progress_value_float, R.attr.isb_r2l, R.attr.isb_seek_smoothly,
            R.attr.isb_show_indicator, R.attr.isb_show_thumb_text, R.attr.isb_show_tick_marks_type,
            R.attr.isb_show_tick_texts, R.attr.isb_thumb_adjust_auto, R.attr.isb_thumb_color, R.attr.isb_thumb_drawable,
            R.attr.isb_thumb_size, R.attr.isb_thumb_text_color, R.attr.isb_tick_marks_color,
            R.attr.isb_tick_marks_drawable, R.attr.isb_tick_marks_ends_hide, R.attr.isb_tick_marks_size,
            R.attr.isb_tick_marks_swept_hide, R.attr.isb_tick_texts_array, R.attr.isb_tick_texts_color,
            R.attr.isb_tick_texts_size, R.attr.isb_tick_texts_typeface, R.attr.isb_ticks_count,
            R.attr.isb_track_background_color, R.attr.isb_track_background_size, R.attr.isb_track_progress_color,
            R.attr.isb_track_progress_size, R.attr.isb_track_rounded_corners, R.attr.isb_user_seekable};

    /**
     * Returns the value held by the ConfigSource instance's current entry.
     */
    @Override
    public Object get() {
        Flag<Long> flag = FlagRegistry.longValueFlag;
        return ConfigSource.INSTANCE.get().getValue();
    }

    // Adds the events of one key to the stored events and writes them back.
    public static final synchronized void persist(AppIdKey key, SessionEvents events) {
        // Once CrashGuard marks this class as crashing, calls return at once and nothing is
        // written.
        if (crashshield.CrashGuard.isCrashing(EventPersister.class)) {
            return;
        }
        try {
            EventStore store = EventStore.INSTANCE;
            // Reads all stored events first, so the save below writes the old and the new events
            // together.
            PersistedEvents persisted = EventStore.read();
            persisted.addEvents(key, events.getEvents());
            EventStore.save(persisted);
        } catch (Throwable e) {
            crashshield.CrashGuard.handle(e, EventPersister.class);
        }
    }

    // Adds the events of every key in the collection to the stored events and writes them back.
    public static final synchronized void persistAll(AppEventCollection eventsToPersist) {
        if (crashshield.CrashGuard.isCrashing(EventPersister.class)) {
            return;
        }
        try {
            // A null collection throws here, inside the try, so CrashGuard handles it and no store
            // read happens.
            Intrinsics.checkNotNullParameter(eventsToPersist, "eventsToPersist");
            EventStore store = EventStore.INSTANCE;
            PersistedEvents persisted = EventStore.read();
            for (AppIdKey key : (Set<AppIdKey>) eventsToPersist.keySet()) {
                SessionEvents events = eventsToPersist.get(key);
                // A key mapped to null aborts the whole batch: the exception is caught below
                // before save runs, so none of the keys already merged are written.
                if (events == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                persisted.addEvents(key, events.getEvents());
            }
            EventStore sameStore = EventStore.INSTANCE;
            // Saving once after the loop writes every key's events together; the file is never
            // left half-updated by this method.
            EventStore.save(persisted);
        } catch (Throwable e) {
            crashshield.CrashGuard.handle(e, EventPersister.class);
        }
    }
}
