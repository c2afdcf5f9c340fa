/*
 * Makes two calls on the same b_2 dispatcher with one listener and string: P with the start value
 * first, then G with both values.
 */
package inappmessaging.dispatch;

public final class CallStringTimedAction implements w9.v_2.a_2 {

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
        dispatcher.P(target, text, start);
        // G takes end ahead of start; swapping the arguments or the two calls would change what G
        // receives.
        dispatcher.G(target, text, end, start);
    }

    public CallStringTimedAction(b_2.a_2 target, String text, long start, long end) {
        this.target = target;
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
