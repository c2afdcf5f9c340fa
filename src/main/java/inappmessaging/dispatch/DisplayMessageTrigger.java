/*
 * Either starts showing a message on a displayer for a given activity, or, as a dispatch action,
 * forwards a listener and a list to i on a b_2 dispatcher.
 */
package inappmessaging.dispatch;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.List;
import java.util.Objects;

public final class DisplayMessageTrigger implements w9.v_2.a_2, FirebaseInAppMessagingDisplay {

    public final Object first;
    public final Object second;

    @Override
    public final void displayMessage(ef.i message, pe.q_2 callbacks) {
        se.a_2 displayer = (se.a_2) first;
        Activity activity = (Activity) second;
        // Only one message is handled at a time: a non-null x means one is already active, so the
        // new one is logged and dropped; otherwise message and callbacks are stored before
        // e(activity) runs.
        if (displayer.x == null) {
            Objects.requireNonNull(displayer.o);
            displayer.x = message;
            displayer.y = callbacks;
            displayer.e(activity);
            return;
        }
        b6.b_2.d("Active FIAM exists. Skipping trigger");
    }

    @Override
    public final void b(Object o) {
        b_2.a_2 listener = (b_2.a_2) first;
        List messages = (List) second;
        ((b_2) o).i(listener, messages);
    }

    public DisplayMessageTrigger(Object objectA, Object objectB) {
        this.first = objectA;
        this.second = objectB;
    }
}
