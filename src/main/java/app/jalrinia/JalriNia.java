/*
 * Keeps process-wide state for an event-upload component: the current credentials record, a list
 * of transformed event maps, a retry counter and two status-code sets that separate success
 * responses from retryable ones. init passes APP_EVENTS to z_2.k, stores a new credentials record
 * and replaces the event list with an empty one. The getters on INSTANCE read the static fields
 * and throw rather than return null, so init has to run before either getter is used.
 * RetryEventsTask changes transformedEvents and retryCount according to the two status sets.
 */
package app.jalrinia;

import ab.v0_2;

import androidx.fragment.app.e1_2;

import text.StringBuilders;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import p6.x_2;

import z5.k0;
import z5.z_2;

public final class JalriNia {
    public static final JalriNia INSTANCE;
    public static final HashSet<Integer> retryStatusCodes;
    public static final HashSet<Integer> successStatusCodes;
    public static JalriNiaCredentials credentials;
    /**
     * RetryEventsTask raises this by one per requeue and sets it back to 0 once it has reached 5.
     */
    public static int retryCount;
    /**
     * Null until init; retried events are inserted at the front of this list.
     */
    public static List<Map<String, Object>> transformedEvents;

    public static final void init(String datasetId, String url, String accessKey) {
        v0_2.g(url, "url");
        x_2.a_2 util = x_2.e;
        k0 eventType = k0.APP_EVENTS;
        z_2 sdk = z_2.a;
        z_2.k(eventType);
        JalriNia.credentials = new JalriNiaCredentials(datasetId, url, accessKey);
        // A fresh list on every call, so any events queued before a repeated init are discarded.
        JalriNia.transformedEvents = new ArrayList<>();
    }

    public final JalriNiaCredentials getCredentials() {
        if (credentials != null) {
            return JalriNia.credentials;
        } else {
            v0_2.n("credentials");
            // throw null raises NullPointerException, so this getter returns only a non-null list.
            throw null;
        }
    }

    public final List<Map<String, Object>> getTransformedEvents() {
        if (transformedEvents != null) {
            return JalriNia.transformedEvents;
        } else {
            v0_2.n("transformedEvents");
            throw null;
        }
    }

    static {
        successStatusCodes = b1.a_2.b(new Integer[]{200, 202});
        retryStatusCodes = b1.a_2.b(new Integer[]{503, 504, 429});
        INSTANCE = new JalriNia();
    }

    public static final class JalriNiaCredentials {
        public final String datasetId;
        public final String jalriNiaURL;
        public final String accessKey;

        public JalriNiaCredentials(String datasetId, String jalriNiaURL, String accessKey) {

            this.datasetId = datasetId;
            this.jalriNiaURL = jalriNiaURL;
            this.accessKey = accessKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JalriNiaCredentials)) {
                return false;
            }
            final JalriNiaCredentials rhs =
                    (JalriNiaCredentials) other;
            if (!v0_2.c(this.datasetId, rhs.datasetId)) {
                return false;
            }
            if (!v0_2.c(this.jalriNiaURL, rhs.jalriNiaURL)) {
                return false;
            }
            if (!v0_2.c(this.accessKey, rhs.accessKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashing dereferences datasetId and accessKey directly, so a null in either makes
            // hashCode throw NullPointerException.
            int combined = e1_2.a(this.jalriNiaURL, this.datasetId.hashCode()
                    * 31, 31);
            return this.accessKey.hashCode() + combined;
        }

        @Override
        public String toString() {
            final StringBuilder sb = StringBuilders.start("JalriNiaCredentials(datasetID=");
            sb.append(this.datasetId);
            sb.append(", jalriNiaURL=");
            sb.append(this.jalriNiaURL);
            sb.append(", accessKey=");
            return StringBuilders.end(sb, this.accessKey, ')');
        }
    }
}
