/*
 * Holds a receiver and an argument whose types depend on which method runs. apply treats them as
 * an EventStore and a DeliveryContext and reports whether any stored event belongs to that
 * context. run treats them as an EditProfileBinding and a ClickAction and dispatches the click to
 * the recorder and to every registered listener. Calling the method that does not match the stored
 * objects throws ClassCastException.
 */
package transport.storage;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import campaign.ClickAction;
import campaign.Message;
import dispatch.ViewAnimationHelper;
import event.DeliveryContext;
import inapp.ActionRecorder;
import inapp.ConfirmPasswordShakeCallback;
import inapp.EditProfileBinding;
import inapp.LessonContentClickAction;

public final class EventContextLookup implements EventStore.Mapper, reactive.Job {
    public final Object receiver;
    public final Object argument;

    public EventContextLookup(Object obj, Object obj2) {
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.receiver;
        DeliveryContext deliveryContext = (DeliveryContext) this.argument;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Long contextId = eventStore.getContextId(sQLiteDatabase, deliveryContext);
        // A context with no id row can have no events, so false is returned without querying the
        // events table.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops the scan at the first matching event, and HAS_NEXT turns the cursor into
        // whether such a row exists.
        return (Boolean) EventStore.tryWithCursor(eventStore.getDb()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                RatingBundleReader.HAS_NEXT);
    }

    @Override
    public void run() {
        EditProfileBinding editProfileBinding = (EditProfileBinding) this.receiver;
        ClickAction clickAction = (ClickAction) this.argument;
        LessonContentClickAction lessonContentClickAction = editProfileBinding.controller;
        Message message = editProfileBinding.message;
        // Fails fast with NullPointerException before any recording or dispatch when the binding
        // has no controller.
        Objects.requireNonNull(lessonContentClickAction);
        // test messages are not recorded or logged
        if (!message.info.isTest) {
            // Recording is submitted to the background executor so this method does not wait on
            // it. The fiam_action log call then runs directly on the current thread.
            ActionRecorder recorder = new ActionRecorder(lessonContentClickAction, message);
            lessonContentClickAction.executors.background().submit(recorder);
            lessonContentClickAction.logEvent(message, "fiam_action", true);
        }
        // Every registered listener entry is notified whether or not the message is a test, each
        // as its own ViewAnimationHelper task on the shared EXECUTOR pool.
        for (ConfirmPasswordShakeCallback.Entry entry : lessonContentClickAction.listenerManager.registered.values()) {
            ThreadPoolExecutor executor = ConfirmPasswordShakeCallback.EXECUTOR;
            Objects.requireNonNull(entry);
            executor.execute(new ViewAnimationHelper(entry, message, clickAction, 1));
        }
    }
}
