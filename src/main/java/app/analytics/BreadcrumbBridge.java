/*
 * Routes calls from four interfaces through one untyped delegate field. provide() treats the
 * delegate as a value provider, onEvent() treats it as a breadcrumb listener and recordCrash()
 * treats it as a crash handler. registerListener() replaces the delegate with the listener, so
 * later analytics events reach it as prefixed JSON strings. Each cast assumes the delegate
 * currently holds that role.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes Firebase Analytics events to a registered breadcrumb listener as
 * JSON breadcrumbs, and forwards provider and crash callbacks to its delegate.
 */
public class BreadcrumbBridge implements CrashRecorder,
        inject.ValueProvider, events.EventReceiver, breadcrumbs.BreadcrumbRegistry {

    public Object delegate;

    public BreadcrumbBridge(final Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object provide() {
        services.ProvidedService service = (services.ProvidedService) ((inject.ValueProvider) this.delegate).provide();
        // A null from the delegate fails here with a NullPointerException carrying this message,
        // rather than failing later.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public BreadcrumbBridge() {
    }

    @Override
    public void registerListener(breadcrumbs.BreadcrumbListener listener) {
        this.delegate = listener;

        // The debug line is written only when the tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics",
                Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs",
                    null);
        }
    }

    @Override
    public void onEvent(String name, Bundle parameters) {
        breadcrumbs.BreadcrumbListener listener = (breadcrumbs.BreadcrumbListener) this.delegate;
        // A null delegate, for example before any listener is registered, drops the event without
        // logging.
        if (listener != null) {
            try {
                final String parametersString = toJson(name, parameters);
                listener.onBreadcrumb(
                        "$A$:" + parametersString);
            } catch (JSONException ex) {
                // On a serialization failure only this warning is logged, and the listener gets
                // nothing for this event.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.",
                        null);
            }
        }
    }

    /**
     * parameters must be non-null. An event "login" with bundle {method="email"} yields
     * {"name":"login","parameters":{"method":"email"}}, with each bundle value passed to put as it
     * is.
     */
    public static String toJson(String name, Bundle parameters)
            throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONObject parametersJson = new JSONObject();
        for (String key :
                parameters.keySet()) {
            parametersJson.put(key, parameters.get(key));
        }

        json.put("name", name);
        json.put("parameters", parametersJson);

        return json.toString();
    }

    @Override
    public void recordCrash(String message, int signalNumber, Throwable cause, byte[] tags, Map moduleData) {

        ((CrashHandler) delegate).handleCrash(message, signalNumber, cause, tags, moduleData);
    }
}
