/*
 * Captures a listener, a boolean and an int, and replays them in that order as one call to M on
 * the b_2 object handed to b.
 */
package inappmessaging.dispatch;

public final class CallBooleanIntAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final boolean flag;
    public final int number;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        boolean flag = this.flag;
        int number = this.number;
        ((b_2) o).M(target, flag, number);
    }

    public CallBooleanIntAction(b_2.a_2 target, boolean flag, int number) {
        this.target = target;
        this.flag = flag;
        this.number = number;
    }
}
