/*
 * Gson model of a lesson reply and of its question and grammar shapes, which other replies such as
 * the test-out reply reuse. Only units is left untyped, as Gson maps and lists. Content and
 * Grammar are read by name from each question's JSON and have no setters, so they stay as parsed.
 */
package com.tortator.heyenglish.model.unit;

import java.util.List;

/**
 * Reply of lessons/lesson. lessons, and its units, are cached as JSON under "HeyE_" + lesson id;
 * the units are kept as Gson reads them, so they are written back unchanged.
 */
public final class LessonJSONObject {
    private Lessons lessons;

    public final Lessons getLessons() {
        return this.lessons;
    }

    public static final class Lessons {
        /**
         * Typed as Object, so each unit keeps whatever fields the reply sent instead of being
         * narrowed to a class.
         */
        private List<Object> units;

        public final List<Object> getUnits() {
            return this.units;
        }
    }

    /**
     * One question of a lesson or test. kindDesc names its question type. The texts may hold
     * markup such as <p>...</p> and [...]; audio values are relative to the lesson's base address.
     * explain entries hold "{{sentence}}((romaja))translation". corectAnswer holds the right
     * answer, as the 1-based index of the choice for choice questions. statusCorrect 1 makes the
     * explanation show as correct. Lists and texts read null when absent.
     */
    public static final class Content {
        /**
         * Field names must match the JSON keys letter for letter, since none has a SerializedName;
         * a renamed field silently stays null.
         */
        private String kindDesc;
        private String textQuestion;
        private String romajaQuestion;
        private String meanQuestion;
        private String audioQuestion;
        private List<String> answer;
        private List<String> romajaAnswer;
        private List<String> audioAnswer;
        /**
         * For example, with answers a, b and c, a corectAnswer of "2" means b, at index 1 of
         * answer.
         */
        private List<String> corectAnswer;
        /**
         * An entry {{A}}((B))C yields A, B and C, the brace, parenthesis and plain text that
         * ExplainCallback.showExplain takes.
         */
        private List<String> explain;
        /**
         * Null when the question has no grammar points.
         */
        private List<Grammar> grammar;
        /**
         * A primitive int, so a missing key reads 0, which does not show as correct.
         */
        private int statusCorrect;

        public final String getKindDesc() {
            return this.kindDesc;
        }

        public final String getTextQuestion() {
            return this.textQuestion;
        }

        public final String getRomajaQuestion() {
            return this.romajaQuestion;
        }

        public final String getMeanQuestion() {
            return this.meanQuestion;
        }

        public final String getAudioQuestion() {
            return this.audioQuestion;
        }

        public final List<String> getAnswer() {
            return this.answer;
        }

        public final List<String> getRomajaAnswer() {
            return this.romajaAnswer;
        }

        public final List<String> getAudioAnswer() {
            return this.audioAnswer;
        }

        public final List<String> getCorectAnswer() {
            return this.corectAnswer;
        }

        public final List<String> getExplain() {
            return this.explain;
        }

        public final List<Grammar> getGrammar() {
            return this.grammar;
        }

        public final int getStatusCorrect() {
            return this.statusCorrect;
        }
    }

    /**
     * A grammar point of a question: value is the marked phrase of the question text, grammar its
     * pattern and explainGrammar the explanation shown in the grammar dialog.
     */
    public static final class Grammar {
        /**
         * Each field is null when its key is absent.
         */
        private String value;
        private String grammar;
        private String explainGrammar;

        public final String getValue() {
            return this.value;
        }

        public final String getGrammar() {
            return this.grammar;
        }

        public final String getExplainGrammar() {
            return this.explainGrammar;
        }
    }
}
