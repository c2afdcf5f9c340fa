/*
 * A mutable score holder that is filled through its setters and read through its getters.
 */
package com.tortator.heyenglish.model.exam;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result of one part of an exam skill: the part's kind, and the questions answered right of
 * its total.
 */
public final class ObjectResultPart {
    /**
     * Nothing here keeps quesCorrect between 0 and quesTotal; e.g. 7 right out of 10 is stored as
     * 7 and 10.
     */
    private int quesCorrect;
    private int quesTotal;
    /**
     * idKind starts as an empty String rather than null, and both counters start at 0.
     */
    private String idKind = "";

    public final String getIdKind() {
        return this.idKind;
    }

    public final int getQuesCorrect() {
        return this.quesCorrect;
    }

    public final int getQuesTotal() {
        return this.quesTotal;
    }

    public final void setIdKind(String idKind) {
        // Passing null throws at once, so idKind never becomes null.
        Intrinsics.checkNotNullParameter(idKind, "<set-?>");
        this.idKind = idKind;
    }

    public final void setQuesCorrect(int quesCorrect) {
        this.quesCorrect = quesCorrect;
    }

    public final void setQuesTotal(int quesTotal) {
        this.quesTotal = quesTotal;
    }
}
