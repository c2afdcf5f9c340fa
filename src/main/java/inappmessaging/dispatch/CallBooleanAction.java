/*
 * Captures a listener and a boolean at construction, then on b casts its argument to b_2 and calls
 * g with both.
 */
package inappmessaging.dispatch;

public final class CallBooleanAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final boolean flag;

    @Override
    public final void b(Object o) {
        b_2.a_2 listener = target;
        boolean flag = this.flag;
        ((b_2) o).g(listener, flag);
    }

    public CallBooleanAction(b_2.a_2 listener, boolean flag) {
        this.target = listener;
        this.flag = flag;
    }
}
