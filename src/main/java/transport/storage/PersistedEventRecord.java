/*
 * Abstract read-only view of one stored event: its database id, the delivery context it belongs to
 * and the event itself.
 */
package transport.storage;

import event.ConfirmPasswordShakeCallback;
import event.DeliveryContext;

public abstract class PersistedEventRecord {

    public abstract long getEventId();

    public abstract DeliveryContext getTransportContext();

    public abstract ConfirmPasswordShakeCallback getEvent();
}
