/*
 * Stores a dataset id, endpoint and access key taken from a map in a private SharedPreferences
 * file, then passes APP_EVENTS to z_2.k. The class also serves as the a1_2 singleton, whose a()
 * returns fd_2.p.a().e(), and it holds attribute arrays and a positive-integer check.
 */
package app.jalrinia;

import ab.fd_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortator.heyenglish.R;

import app.analytics.a1_2;
import app.analytics.b1_2;
import app.analytics.d1_2;

import java.util.Map;

import p6.x_2;

import z5.k0;
import z5.z_2;

public final class JalriNiaCredentialsStore implements a1_2 {
    public static final int[] nameAttrs;
    public static final int[] nameAttrsLegacy;
    public static final int[] navHostAttrs;

    public static final a1_2 INSTANCE;

    public static boolean initialized;

    public static final void saveCredentials(final Map values) {
        final z_2 sdk = z_2.a;
        final SharedPreferences savedCredentials =
                z_2.a()
                        .getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials", Context.MODE_PRIVATE);
        if (savedCredentials == null) {
            return;
        }
        final Object value = values.get("dataset_id");
        final Object value2 = values.get("endpoint");
        final Object value3 = values.get("access_key");
        // All three keys must be present and non-null, otherwise this call writes nothing and
        // z_2.k is not reached.
        if (value == null || value2 == null || value3 == null) {
            return;
        }
        final SharedPreferences.Editor edit = savedCredentials.edit();
        edit.putString("dataset_id", value.toString());
        edit.putString("endpoint", value2.toString());
        edit.putString("access_key", value3.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();

        final x_2.a_2 util = x_2.e;
        z_2.k(k0.APP_EVENTS);
    }

    @Override
    public Object a() {
        final b1_2<Long> flag = d1_2.b;
        return fd_2.p.a().e();
    }

    /**
     * Returns i unchanged when positive; requirePositive(0, "count") throws
     * IllegalArgumentException with the message "count > 0 required but it was 0".
     */
    public static int requirePositive(final int i, final String s) {
        if (i <= 0) {
            throw new IllegalArgumentException(s + " > 0 required but it was " + i);
        }
        return i;
    }

    static {
        nameAttrs = new int[]{android.R.attr.name};
        nameAttrsLegacy = new int[]{android.R.attr.name};
        navHostAttrs = new int[]{R.attr.defaultNavHost};
        INSTANCE = new JalriNiaCredentialsStore();
    }
}
