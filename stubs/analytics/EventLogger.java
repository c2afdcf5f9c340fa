// Stand-in for the app's analytics service, which is not here: log(event, value) writes the event
// to the device log instead of sending it.
package analytics;

import android.util.Log;

public final class EventLogger {
    public void log(String event, String value) {
        Log.i("EventLogger", event + ": " + value);
    }
}
