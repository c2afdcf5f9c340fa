/*
 * Both values are plain ints with no range check here, so implementations decide what other codes
 * mean.
 */
package notification;

/**
 * A notification switch changed: type 0 email, 1 phone, 2 study; status 1 on, 0 off.
 */
public interface NotifySwitchCallback {
    void onSwitchChanged(int type, int status);
}
