/*
 * Captures a listener and an int, then on b casts the argument to b_2 and calls Y with both.
 */
package inappmessaging.dispatch;

public final class CallIntAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final int number;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        int number = this.number;
        ((b_2) o).Y(target, number);
    }

    public CallIntAction(b_2.a_2 target, int number) {
        this.target = target;
        this.number = number;
    }
}
