package com.tortator.heyenglish.model.exam;

import java.util.ArrayList;

import kh.i;

public final class ObjectDesPartExam {

    private final int timePart;
    private final int typePractice;
    private final ArrayList<Integer> listNumber;
    private final ArrayList<Float> listScore;

    /**
     * Both lists are stored by reference, and the getters hand back the same ArrayList. A caller
     * that edits a returned list changes this object's contents.
     */
    public ObjectDesPartExam(int timePart, int typePractice, ArrayList<Integer> listNumber, ArrayList<Float> listScore) {
        i.e(listNumber, "listNumber");
        i.e(listScore, "listScore");
        this.timePart = timePart;
        this.typePractice = typePractice;
        this.listNumber = listNumber;
        this.listScore = listScore;
    }

    public final ArrayList<Integer> getListNumber() {
        return this.listNumber;
    }

    public final ArrayList<Float> getListScore() {
        return this.listScore;
    }

    public final int getTimePart() {
        return this.timePart;
    }

    public final int getTypePractice() {
        return this.typePractice;
    }
}
