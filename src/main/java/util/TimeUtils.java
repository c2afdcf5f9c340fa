package util;

/**
 * Wall-clock time for the server-time fallbacks in AppPreferences.
 */
public final class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
