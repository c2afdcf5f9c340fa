package com.tortator.heyenglish.model.exam;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectDesPartExam {

    private final int timePart;
    private final int typePractice;
    private final List<Integer> listNumber;
    private final List<Float> listScore;

    /**
     * Both lists are stored by reference, and the getters hand back the same List. A caller
     * that edits a returned list changes this object's contents.
     */
    public ObjectDesPartExam(int timePart, int typePractice, List<Integer> listNumber, List<Float> listScore) {
        Intrinsics.checkNotNullParameter(listNumber, "listNumber");
        Intrinsics.checkNotNullParameter(listScore, "listScore");
        this.timePart = timePart;
        this.typePractice = typePractice;
        this.listNumber = listNumber;
        this.listScore = listScore;
    }

    public final List<Integer> getListNumber() {
        return this.listNumber;
    }

    public final List<Float> getListScore() {
        return this.listScore;
    }

    public final int getTimePart() {
        return this.timePart;
    }

    public final int getTypePractice() {
        return this.typePractice;
    }
}
