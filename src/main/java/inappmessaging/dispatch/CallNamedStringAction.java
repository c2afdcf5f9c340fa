/*
 * Pairs a listener with a string and, when b runs, passes both to u on the argument cast to b_2.
 */
package inappmessaging.dispatch;

public final class CallNamedStringAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final String text;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        String text = this.text;
        ((b_2) o).u(target, text);
    }

    public CallNamedStringAction(b_2.a_2 target, String text) {
        this.target = target;
        this.text = text;
    }
}
