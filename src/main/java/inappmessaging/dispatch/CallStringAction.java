/*
 * Holds a listener and a string; b casts its argument to b_2 and calls s with them.
 */
package inappmessaging.dispatch;

public final class CallStringAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final String text;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        String text = this.text;
        ((b_2) o).s(target, text);
    }

    public CallStringAction(b_2.a_2 target, String text) {
        this.target = target;
        this.text = text;
    }
}
