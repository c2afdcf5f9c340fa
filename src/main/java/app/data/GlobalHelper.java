package app.data;

/**
 * The app's shared helper. AppPreferences.keys holds one; the members other screens call on it
 * belong to their own issues.
 */
public class GlobalHelper {
}
