/*
 * As a mapping function it turns a yf.b_2 payload into a fetch flow built on the xh.h_2 source
 * held in second; as a dispatch action it passes a listener and an f2_2 registration to C.
 */
package inappmessaging.dispatch;

import af.c2_2;

import w7.f2_2;

public final class CampaignFetchMapper implements w9.v_2.a_2, ci.c_2 {

    public final Object first;
    public final Object second;

    public CampaignFetchMapper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        af.d1_2 manager = (af.d1_2) first;
        xh.h_2 source = (xh.h_2) second;
        yf.b_2 payload = (yf.b_2) o;

        // When manager.n.a() is false no fetch is attempted and the result just wraps af.d1_2.a().
        if (!manager.n.a()) {
            cf.b0_2.m("Automatic data collection is disabled, not attempting campaign fetch from service.");
            return ri.a_2.c(new ji.m_2(af.d1_2.a()));
        }
        af.c_2 campaignCache = manager.j;
        c2_2 rateLimiter = manager.k;
        // Each source value is fetched by a CampaignFetcher holding the payload; n gets the same
        // wrapped default as the disabled path, and the e steps pass the result to handlers built
        // from manager, the cache and the rate limiter.
        return source
                .g(m8.f_2.o)
                .k(new CampaignFetcher(manager, payload))
                .n(ri.a_2.c(new ji.m_2<>(af.d1_2.a())))
                .e(af.n0_2.o)
                .e(new af.w0_2(manager))
                .e(new af.t0_2(campaignCache))
                .e(new af.x0_2(rateLimiter))
                .d(af.b1_2.o)
                .l(xh.h_2.f());
    }

    @Override
    public final void b(Object o) {
        b_2.a_2 listener = (b_2.a_2) first;
        f2_2 registration = (f2_2) second;
        ((b_2) o).C(listener, registration);
    }
}
