/*
 * Holds an exam list that Gson reads from JSON, with the array under the key "Questions". Each
 * Question pairs server fields (id, level, name, premium, sum_score) with progress kept on the
 * device. The progress fields carry no SerializedName, so Gson maps them by their Java names if
 * the JSON has them. Setting the achieved score recomputes the pass status from the level and the
 * end time. setLevel and setTimeEnd must therefore run before setScoreAchieve for the status to
 * reflect them, and setTimeEnd alone never recomputes it.
 */
package com.tortator.heyenglish.model.exam;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ObjectTopikExam {
    @SerializedName("Questions")
    private List<Question> questions;

    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public static final class Question {
        @SerializedName("id")
        private Integer id;
        @SerializedName("level")
        private Integer level;
        @SerializedName("name")
        private String name;
        @SerializedName("premium")
        private Integer premium;
        private int scoreAchieve;
        /**
         * Stays 0 until updateSaveStatus first sets it, then holds 1 for a pass or -1 for a fail.
         */
        private int statusExam;
        @SerializedName("sum_score")
        private Integer sumScore;
        private long timEnd;
        private long timeDateSubmit;

        /**
         * -1 marks no value yet. Gson runs the implicit no-arg constructor, so this default holds
         * unless the JSON has the field.
         */
        private int statusObjectResult = -1;

        private int idQuestionCurrent = -1;


        /**
         * Does nothing while both score and end time are zero or below, leaving statusExam as it
         * was. Otherwise level 2 with score 100 gives -1, level 1 with score 100 gives 1, and a
         * null level uses the pass score 80.
         */
        private final void updateSaveStatus() {
            if (this.scoreAchieve > 0 || this.timEnd > 0) {
                Integer level = this.level;
                // Level 2 needs a higher score to pass than the other levels
                int passScore = 80;
                if (level != null && level.intValue() == 2) {
                    passScore = 120;
                }
                this.statusExam = this.scoreAchieve < passScore ? -1 : 1;
            }
        }

        public final Integer getId() {
            return this.id;
        }

        public final int getIdQuestionCurrent() {
            return this.idQuestionCurrent;
        }

        public final Integer getLevel() {
            return this.level;
        }

        public final String getName() {
            return this.name;
        }

        public final Integer getPremium() {
            return this.premium;
        }

        public final int getScoreAchieve() {
            return this.scoreAchieve;
        }

        public final int getStatusExam() {
            return this.statusExam;
        }

        public final int getStatusObjectResult() {
            return this.statusObjectResult;
        }

        public final Integer getSumScore() {
            return this.sumScore;
        }

        public final long getTimeDateSubmit() {
            return this.timeDateSubmit;
        }

        public final long getTimeEnd() {
            return this.timEnd;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setIdQuestionCurrent(int idQuestionCurrent) {
            this.idQuestionCurrent = idQuestionCurrent;
        }

        public final void setLevel(Integer level) {
            this.level = level;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPremium(Integer premium) {
            this.premium = premium;
        }

        public final void setScoreAchieve(int scoreAchieve) {
            this.scoreAchieve = scoreAchieve;
            // Recomputes statusExam with the level and end time as they are at this moment.
            updateSaveStatus();
        }

        public final void setStatusObjectResult(int statusObjectResult) {
            this.statusObjectResult = statusObjectResult;
        }

        public final void setSumScore(Integer sumScore) {
            this.sumScore = sumScore;
        }

        public final void setTimeDateSubmit(long timeDateSubmit) {
            this.timeDateSubmit = timeDateSubmit;
        }

        public final void setTimeEnd(long timeEnd) {
            this.timEnd = timeEnd;
        }
    }
}
