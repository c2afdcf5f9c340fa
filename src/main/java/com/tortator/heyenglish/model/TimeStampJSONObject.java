/*
 * Gson fills the private fields by reflection, so there are no setters; time is a boxed Long, so a
 * missing value stays null rather than 0.
 */
package com.tortator.heyenglish.model;

/**
 * Reply of getTimeServer: {"version":{"time":...}}. version and time read null when absent.
 */
public final class TimeStampJSONObject {
    private Version version;

    public final Version getVersion() {
        return this.version;
    }

    public static final class Version {
        private Long time;

        public final Long getTime() {
            return this.time;
        }
    }
}
