/*
 * Stores one exam snapshot in final fields that the constructor sets once, with getters only, so
 * changing any value means building a new instance.
 */
package com.tortator.heyenglish.model.exam;

public final class ObjectStatusExam {
    private final long timeSave;
    private final int idExam;
    private final int totalScore;
    private final int scoreAchieve;
    private final long timeEnd;
    private final int saveStatus;
    private final int levelTopik;
    private final int idQuestionCurrent;

    /**
     * Takes eight positional arguments with no checks. timeSave and timeEnd are both longs, and
     * idExam, totalScore and scoreAchieve are adjacent ints, so swapped arguments compile. A
     * scoreAchieve above totalScore is accepted as given.
     */
    public ObjectStatusExam(long timeSave, int idExam, int totalScore, int scoreAchieve, long timeEnd, int saveStatus, int levelTopik, int idQuestionCurrent) {
        this.timeSave = timeSave;
        this.idExam = idExam;
        this.totalScore = totalScore;
        this.scoreAchieve = scoreAchieve;
        this.timeEnd = timeEnd;
        this.saveStatus = saveStatus;
        this.levelTopik = levelTopik;
        this.idQuestionCurrent = idQuestionCurrent;
    }

    public final int getIdExam() {
        return this.idExam;
    }

    public final int getIdQuestionCurrent() {
        return this.idQuestionCurrent;
    }

    public final int getLevelTopik() {
        return this.levelTopik;
    }

    public final int getSaveStatus() {
        return this.saveStatus;
    }

    public final int getScoreAchieve() {
        return this.scoreAchieve;
    }

    public final long getTimeEnd() {
        return this.timeEnd;
    }

    public final long getTimeSave() {
        return this.timeSave;
    }

    public final int getTotalScore() {
        return this.totalScore;
    }
}
