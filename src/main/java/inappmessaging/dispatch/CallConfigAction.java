/*
 * Serves two callbacks whose field types differ: b casts the three fields to a listener, a message
 * and a messaging object for b0, while a treats them as a session, a string key and a listener
 * used to open a subscription.
 */
package inappmessaging.dispatch;

import af.p1_2;

import java.util.HashSet;

public final class CallConfigAction implements w9.v_2.a_2, ff.a_2.a_3 {

    public final Object second;
    public final Object third;
    public final Object first;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = (b_2.a_2) first;
        z8.s_2 message = (z8.s_2) second;
        z8.v_2 messaging = (z8.v_2) third;
        ((b_2) o).b0(target, message, messaging);
    }

    @Override
    public final void a(ff.b_2 provider) {
        p1_2.b_2 session = (p1_2.b_2) first;
        String data = (String) second;
        md.a_2.b_2 listener = (md.a_2.b_2) third;

        // A session whose b already holds the sentinel c is left alone, so no subscription is
        // opened.
        if (session.b == p1_2.b_2.c) {
            return;
        }
        md.a_2.a_3 subscription = ((md.a_2) provider.get()).e(data, listener);
        session.b = subscription;
        // Entries queued in session.a before the subscription was stored are handed to it once
        // under the session lock, then replaced by an empty set.
        synchronized (session) {
            if (!session.a.isEmpty()) {
                subscription.a(session.a);
                session.a = new HashSet<>();
            }
        }
    }

    public CallConfigAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
