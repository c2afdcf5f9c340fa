/*
 * Serves two callbacks: b forwards the held object as a listener to h on a b_2 dispatcher, while a
 * treats it as a p1_2 and stores the provider's current value into its field a.
 */
package inappmessaging.dispatch;

import af.p1_2;

import java.util.Objects;

public final class CallHandlerAction implements w9.v_2.a_2, ff.a_2.a_3 {

    public final Object target;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = (b_2.a_2) this.target;
        ((b_2) o).h(target);
    }

    @Override
    public final void a(ff.b_2 provider) {
        // The held object must be non-null here, or requireNonNull throws before the provider is
        // read.
        p1_2 target = (p1_2) this.target;
        Objects.requireNonNull(target);
        target.a = provider.get();
    }

    public CallHandlerAction(Object target) {
        this.target = target;
    }
}
