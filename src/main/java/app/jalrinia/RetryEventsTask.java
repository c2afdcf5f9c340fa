/*
 * Runnable that applies one response status to JalriNia's shared retry state, either putting a
 * failed batch back into the queue or emptying the queue once the retry limit is reached.
 */
package app.jalrinia;

import ab.v0_2;

import java.util.List;

import app.collections.h_2;

    public final class RetryEventsTask implements Runnable {
        public final Integer statusCode;

        public final List processedEvents;

        public RetryEventsTask(final Integer statusCode, final List processedEvents) {
            this.statusCode = statusCode;
            this.processedEvents = processedEvents;
        }

        @Override
        public final void run() {
            final Integer statusCode = this.statusCode;
            final List processedEvents = this.processedEvents;
            v0_2.g(processedEvents, "$processedEvents");
            // Requeue events on a retryable status; after five retries the queue is dropped
            if (!h_2.s(JalriNia.successStatusCodes, statusCode) &&
                    h_2.s(JalriNia.retryStatusCodes, statusCode)) {
                // The count is tested before it grows: five retryable responses take it from 0 to
                // 5, and the sixth clears the list and resets it to 0.
                if (JalriNia.retryCount >= 5) {
                    JalriNia.INSTANCE.getTransformedEvents().clear();
                    JalriNia.retryCount = 0;
                } else {
                    // Index 0 puts the retried batch ahead of any events queued after it was
                    // taken.
                    JalriNia.INSTANCE.getTransformedEvents().addAll(0, processedEvents);
                    ++JalriNia.retryCount;
                }
            }
        }
    }
