/*
 * Keeps a listener, an arbitrary object and a long time value; b casts its argument to b_2 and
 * calls N with the three unchanged.
 */
package inappmessaging.dispatch;

public final class CallObjectLongAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final Object value;
    public final long time;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        Object value = this.value;
        long time = this.time;
        ((b_2) o).N(target, value, time);
    }

    public CallObjectLongAction(b_2.a_2 listener, Object object, long time) {
        this.target = listener;
        this.value = object;
        this.time = time;
    }
}
