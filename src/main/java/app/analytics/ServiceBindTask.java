/*
 * When run, builds a ComponentName from the client's context and a fixed service class name. It
 * then passes that name with the owner's connector to ServiceConnector.bind.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.Context;

import java.util.Objects;

/**
 * Hands the measurement service component to the owner's connector.
 */
public final class ServiceBindTask implements Runnable {
    public final ServiceOwner owner;

    @Override
    public final void run() {
        ServiceConnector connector = this.owner.connector;
        Context context = connector.client.context;
        Objects.requireNonNull(this.owner.connector.client);
        ServiceConnector.bind(connector, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }

    public ServiceBindTask(ServiceOwner owner) {
        this.owner = owner;
    }
}
