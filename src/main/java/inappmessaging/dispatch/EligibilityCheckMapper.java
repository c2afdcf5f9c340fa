/*
 * apply decides whether a state needs a rate-limit check: only a state whose A() is false with
 * event id ON_FOREGROUND goes through the check chain, and every other case passes the state
 * through unchanged. b instead forwards a listener and an a8.e event to D.
 */
package inappmessaging.dispatch;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

import java.util.Objects;

public final class EligibilityCheckMapper implements w9.v_2.a_2, ci.c_2 {

    public final Object first;
    public final Object second;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = (b_2.a_2) first;
        a8.e event = (a8.e) second;
        ((b_2) o).D(target, event);
    }

    @Override
    public final Object apply(Object o) {
        af.d1_2 manager = (af.d1_2) first;
        String eventId = (String) second;
        xf.c_2 state = (xf.c_2) o;
        xh.h_2 flow;

        // The string compare runs only when state.A() is false, and a null eventId would throw
        // there.
        if (!state.A() && eventId.equals("ON_FOREGROUND")) {
            RateLimiterClient source = manager.h;
            com.google.firebase.inappmessaging.model.RateLimit client = manager.i;
            // The stored limit is loaded with the empty RateLimit as default, then passed through
            // l3.o_2 and j6.g_2, both built from the client and limit.
            xh.h_2 loaded = source.a().n(xh.h_2.j(RateLimitProto.RateLimit.y()))
                    .k(new l3.o_2(source, client))
                    .g(new j6.g_2(source, client));
            Objects.requireNonNull(loaded);
            ji.l_2 emptyCheck = new ji.l_2<>(loaded);
            li.b_2 mapped = new li.b_2<>(emptyCheck, af.m0_2.o);
            // li.d_2 pairs the mapped check with a single of FALSE via fallbackFunction; ji.f_2
            // then applies a6.r.p before af.s0_2 receives the state.
            Boolean fallback = Boolean.FALSE;
            Objects.requireNonNull(fallback, "value is null");
            li.c_2 fallbackSingle = new li.c_2<>(fallback);
            ei.a_2.g_2 fallbackFunction = new ei.a_2.g_2<>(fallbackSingle);
            li.d_2 resumed = new li.d_2<>(mapped, fallbackFunction);
            flow = ri.a_2.c(new ji.f_2<>(resumed, a6.r.p))
                    .k(new af.s0_2(state));
        } else {
            // No rate-limit data is read here; the result only wraps the incoming state.
            flow = ri.a_2.c(new ji.m_2<>(state));
        }
        return flow;

    }

    public EligibilityCheckMapper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
