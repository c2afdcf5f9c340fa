/*
 * Holds one question's result in mutable fields that are filled through setters after creation.
 * The class has no constructor arguments and no logic.
 */
package com.tortator.heyenglish.model.exam;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectResultPractice {
    /**
     * correctAnswer, idQuestion and yourChoose start at -1 rather than 0, so any of them never set
     * reads as -1, while maxSize starts at 0.
     */
    private int correctAnswer = -1;
    private int idQuestion = -1;
    /**
     * nameQuestion and idKind start as empty strings, and their setters throw on null, so these
     * getters never return null.
     */
    private String nameQuestion = "";
    private String idKind = "";
    private int yourChoose = -1;
    private int maxSize;

    public final int getCorrectAnswer() {
        return this.correctAnswer;
    }

    public final String getIdKind() {
        return this.idKind;
    }

    public final int getIdQuestion() {
        return this.idQuestion;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final String getNameQuestion() {
        return this.nameQuestion;
    }

    public final int getYourChoose() {
        return this.yourChoose;
    }

    public final void setCorrectAnswer(int correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public final void setIdKind(String idKind) {
        Intrinsics.checkNotNullParameter(idKind, "<set-?>");
        this.idKind = idKind;
    }

    public final void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public final void setNameQuestion(String nameQuestion) {
        Intrinsics.checkNotNullParameter(nameQuestion, "<set-?>");
        this.nameQuestion = nameQuestion;
    }

    public final void setYourChoose(int yourChoose) {
        this.yourChoose = yourChoose;
    }
}
