/*
 * A holder for the tips list with getters only, so data stays null until something fills it. Each
 * Data entry pairs a tip's contents and keyId with the flag that isFavorite() returns.
 */
package com.tortator.heyenglish.model.unit;

import java.util.List;

/**
 * The tips list, kept as JSON in the preferences ("data_tip"). contents is HTML; keyId names the
 * lesson a tip belongs to.
 */
public class TipObject {
    private List<Data> data;

    public final List<Data> getData() {
        return this.data;
    }

    public static final class Data {
        private String contents;
        private String keyId;
        private boolean isFavorite;

        public final String getContents() {
            return this.contents;
        }

        public final String getKeyId() {
            return this.keyId;
        }

        public final boolean isFavorite() {
            return this.isFavorite;
        }
    }
}
