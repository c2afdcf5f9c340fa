/*
 * Two-argument callback that ignores the response text, wraps the status code and the captured
 * events in a RetryEventsTask, hands it to f0_2.M and returns l_2.a.
 */
package app.jalrinia;

import dj.p;

import app.locale.g_2;

import java.util.List;
import java.util.Map;

import p6.f0_2;

import vi.l_2;

public final class RetryEventsLambda extends g_2 implements p {

    public final List<Map<String, Object>> processedEvents;

    public RetryEventsLambda(List<? extends Map<String, ? extends Object>> processedEvents) {
        super(2);
        this.processedEvents = (List<Map<String, Object>>) (List) processedEvents;
    }

    @Override
    public Object e(final Object response, final Object code) {
        String postRequest = (String) response;
        Integer statusCode = (Integer) code;
        f0_2.M(new RetryEventsTask(statusCode, processedEvents));
        return l_2.a;
    }
}
