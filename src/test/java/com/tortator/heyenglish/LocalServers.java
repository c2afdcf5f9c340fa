/*
 * A JUnit run listener that, before each test, sets the api.host and tts.host system properties to
 * an unused local port when they are unset.
 */
package com.tortator.heyenglish;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered with surefire: before each test, the settings that point the app's servers elsewhere
 * (api.host, tts.host) point at a closed port of this machine unless the test set them itself, so
 * no test reaches the addresses that the code names (every start of MainActivity asks the server
 * for the home screen's ads). A test with a server of its own sets them to it.
 */
public class LocalServers extends RunListener {
    @Override
    public void testStarted(Description description) {
        for (String key : new String[]{"api.host", "tts.host"}) {
            // A value that is already set, as StartApp sets api.host, is kept. System properties
            // last for the whole JVM, so an unset one is filled once and reused.
            if (System.getProperty(key) == null) {
                System.setProperty(key, "http://127.0.0.1:1/");
            }
        }
    }
}
