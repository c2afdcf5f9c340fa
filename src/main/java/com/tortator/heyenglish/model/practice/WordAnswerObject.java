/*
 * Read-only answer filled by Gson; with no setters, the values stay as parsed.
 */
package com.tortator.heyenglish.model.practice;

/**
 * One answer of the word answer list. answerCorrect reads null when absent, which counts as not
 * correct.
 */
public final class WordAnswerObject {
    private int idItem;
    private String hangeul;
    private Boolean answerCorrect;

    public final int getIdItem() {
        return this.idItem;
    }

    public final String getHangeul() {
        return this.hangeul;
    }

    /**
     * Returns the boxed value, so compare it with Boolean.TRUE, since unboxing null throws.
     */
    public final Boolean isAnswerCorrect() {
        return this.answerCorrect;
    }
}
