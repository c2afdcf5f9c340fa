/*
 * Holds a listener and an a8.e value, and when b runs it casts the argument to b_2 and calls x
 * with them.
 */
package inappmessaging.dispatch;

public final class CallEventAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final a8.e event;

    @Override
    public final void b(Object target) {
        b_2.a_2 listener = this.target;
        a8.e event = this.event;
        ((b_2) target).x(listener, event);
    }

    public CallEventAction(b_2.a_2 listener, a8.e event) {
        this.target = listener;
        this.event = event;
    }
}
