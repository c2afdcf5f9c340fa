/*
 * A mutable row whose three values are all set and read through plain accessors, with no checks.
 */
package com.tortator.heyenglish.model.unit;

/**
 * One row of the question and result lists: txt (also the name of its audio file), txt2, and the
 * answer selected for it, null while none is.
 */
public final class CommonModel {
    private String txt;
    private String txt2;
    /**
     * A boxed Integer, so null can mean no choice yet, as distinct from a chosen answer 0.
     */
    private Integer selectedAnswer;

    public final String getTxt() {
        return this.txt;
    }

    public final String getTxt2() {
        return this.txt2;
    }

    public final Integer getSelectedAnswer() {
        return this.selectedAnswer;
    }

    public final void setTxt(String txt) {
        this.txt = txt;
    }

    public final void setTxt2(String txt2) {
        this.txt2 = txt2;
    }

    /**
     * Passing null clears the selection.
     */
    public final void setSelectedAnswer(Integer selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
