/*
 * Gson model of the word theory reply: theorize holds the lesson id and its words, and each word
 * holds its examples. Fields come from the JSON by name, except idLesson and ellipsized, which the
 * JSON need not carry and which are set later through their setters.
 */
package com.tortator.heyenglish.model.theory;

import java.util.List;

/**
 * Reply of theorizes/listTheory for the "word" type, kept as JSON in the theory results store.
 * Every field reads null when absent.
 */
public final class TheoryWordLessonObject {
    private TheorizeObject theorize;

    public final TheorizeObject getTheorize() {
        return this.theorize;
    }

    public static final class TheorizeObject {
        /**
         * Named as in the JSON, which is why getLesson_id keeps the underscore.
         */
        private String lesson_id;
        private List<Word> words;

        public final String getLesson_id() {
            return this.lesson_id;
        }

        public final List<Word> getWords() {
            return this.words;
        }

        /**
         * idLesson is set from the lesson's lesson_id after loading. ellipsized records that the
         * card's examples were already trimmed to fit, so the trimming runs once per word.
         */
        public static final class Word {
            private String word;
            private String mean;
            /**
             * Null when the reply has no results key for this word.
             */
            private List<Result> results;
            private String idLesson;
            /**
             * Starts false when the JSON lacks it, so a freshly parsed word is trimmed once before
             * the flag is set.
             */
            private boolean ellipsized;

            public final String getWord() {
                return this.word;
            }

            public final String getMean() {
                return this.mean;
            }

            public final List<Result> getResults() {
                return this.results;
            }

            public final void setIdLesson(String idLesson) {
                this.idLesson = idLesson;
            }

            public final boolean isEllipsized() {
                return this.ellipsized;
            }

            public final void setEllipsized(boolean ellipsized) {
                this.ellipsized = ellipsized;
            }

            /**
             * One example of the word: the sentence and its meaning.
             */
            public static final class Result {
                /**
                 * Both texts keep the reply's wording, and each is null when its key is missing.
                 */
                private String content;
                private String mean;

                public final String getContent() {
                    return this.content;
                }

                public final String getMean() {
                    return this.mean;
                }
            }
        }
    }
}
