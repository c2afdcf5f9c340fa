/*
 * Captures a listener, a long time value and an int count; b hands all three, in that order, to l
 * on the b_2 object passed in.
 */
package inappmessaging.dispatch;

public final class CallLongIntAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final long time;
    public final int count;

    @Override // w9.v_2.a_2
    public final void b(Object o) {
        b_2.a_2 listener = target;
        long time = this.time;
        int count = this.count;
        ((b_2) o).l(listener, time, count);
    }

    public CallLongIntAction(b_2.a_2 listener, long time, int count) {
        this.target = listener;
        this.time = time;
        this.count = count;
    }
}
