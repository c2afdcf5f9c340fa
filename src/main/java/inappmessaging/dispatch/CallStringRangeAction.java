/*
 * Replays a listener, a string and two long values as two calls on one b_2 dispatcher: g0 with the
 * start value, then j with both values.
 */
package inappmessaging.dispatch;

public final class CallStringRangeAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final String text;
    public final long start;
    public final long end;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        String text = this.text;
        long start = this.start;
        long end = this.end;
        b_2 dispatcher = (b_2) o;
        dispatcher.g0(target, text, start);
        // j receives end before start, the reverse of the field order, and it always runs after
        // g0.
        dispatcher.j(target, text, end, start);
    }

    public CallStringRangeAction(b_2.a_2 target, String text, long start, long end) {
        this.target = target;
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
