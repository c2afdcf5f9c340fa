/*
 * Holds a listener, a boolean and an int captured at construction; b casts its argument to b_2 and
 * replays them through m in that order.
 */
package inappmessaging.dispatch;

public final class CallFlagCountAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final boolean flag;
    public final int count;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        boolean flag = this.flag;
        int count = this.count;
        ((b_2) o).m(target, flag, count);
    }

    public CallFlagCountAction(b_2.a_2 target, boolean flag, int count) {
        this.target = target;
        this.flag = flag;
        this.count = count;
    }
}
