/*
 * Gson model of the test-out reply; fields match the JSON keys by name, underscores included,
 * because no field has a SerializedName.
 */
package com.tortator.heyenglish.model.test_out;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import java.util.List;

/**
 * Reply of tests/testByIdsLesson. TestsObject is also kept as JSON under "HeyE_" + id and read
 * back by the test-out quiz. Every field reads null when absent.
 */
public final class TestOutJSONObject {
    private TestsObject tests;

    public final TestsObject getTests() {
        return this.tests;
    }

    /**
     * _url_ is the base address of the files in link_data and of the questions' audio.
     */
    public static final class TestsObject {
        private String _url_;
        private List<String> link_data;
        /**
         * A missing contents key leaves null, not an empty list, so readers check before
         * iterating.
         */
        private List<LessonJSONObject.Content> contents;

        public final String get_url_() {
            return this._url_;
        }

        public final List<String> getLink_data() {
            return this.link_data;
        }

        /**
         * Each entry is a LessonJSONObject.Content, so test questions share the shape of lesson
         * questions.
         */
        public final List<LessonJSONObject.Content> getContents() {
            return this.contents;
        }
    }
}
