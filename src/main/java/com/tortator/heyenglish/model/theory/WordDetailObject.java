/*
 * Builds, level by level, the nested objects a dictionary reply would hold: each ResultObj carries
 * a word and its phonetic, each Content groups meanings by kind and field, and each Mean lists
 * Example sentence pairs. These objects are made through constructors rather than by Gson parsing,
 * and only word, result and content can be replaced afterwards.
 */
package com.tortator.heyenglish.model.theory;

import java.util.List;

/**
 * A word's detail in the shape of a dictionary reply, built from a theory word and sent on as
 * JSON: result → content (by kind) → means → examples.
 */
public final class WordDetailObject {
    /**
     * status and found have no getters; they exist only to be written into the JSON.
     */
    private Integer status;
    private Boolean found;
    private List<ResultObj> result;

    public WordDetailObject(Integer status, Boolean found, List<ResultObj> result) {
        this.status = status;
        this.found = found;
        // Lists are stored by reference, so a caller that changes its list after construction also
        // changes this object.
        this.result = result;
    }

    public final List<ResultObj> getResult() {
        return this.result;
    }

    public final void setResult(List<ResultObj> result) {
        this.result = result;
    }

    public static final class ResultObj {
        private String word;
        private String phonetic;
        private List<Content> content;

        public ResultObj(String word, String phonetic, List<Content> content) {
            this.word = word;
            this.phonetic = phonetic;
            this.content = content;
        }

        public final String getWord() {
            return this.word;
        }

        public final void setWord(String word) {
            this.word = word;
        }

        public final void setContent(List<Content> content) {
            this.content = content;
        }

        /**
         * The meanings of one kind of word, such as "(n)".
         */
        public static final class Content {
            /**
             * Final fields: a content entry, mean or example cannot change after it is built,
             * though its lists are shared with the caller.
             */
            private final String kind;
            private final String field;
            private final List<Mean> means;

            public Content(String kind, String field, List<Mean> means) {
                this.kind = kind;
                this.field = field;
                this.means = means;
            }

            public static final class Mean {
                private final String mean;
                private final List<Example> examples;

                public Mean(String mean, List<Example> examples) {
                    this.mean = mean;
                    this.examples = examples;
                }

                public static final class Example {
                    private final String content;
                    private final String mean;

                    public Example(String content, String mean) {
                        this.content = content;
                        this.mean = mean;
                    }
                }
            }
        }
    }
}
