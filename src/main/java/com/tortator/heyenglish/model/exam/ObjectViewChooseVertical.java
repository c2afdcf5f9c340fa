/*
 * Holds one vertical multiple-choice item for display: its position, the answer options, the
 * correct index, the user's choice and a flag for whether analysis was requested. Position,
 * options and correct answer are fixed at construction, while the choice, title and flag can
 * change later.
 */
package com.tortator.heyenglish.model.exam;

import java.util.ArrayList;

public final class ObjectViewChooseVertical {
    private final int correctAnswer;
    /**
     * The list passed in is stored as is, so later changes made by the caller show through
     * getListQuestion.
     */
    private final ArrayList<String> listQuestion;
    private final int pos;
    private boolean requestAnalysis;
    private String title;
    private int yourChoose;

    public ObjectViewChooseVertical(int pos, int yourChoose, int correctAnswer, ArrayList<String> listQuestion, String title) {
        this.pos = pos;
        this.yourChoose = yourChoose;
        this.correctAnswer = correctAnswer;
        this.listQuestion = listQuestion;
        this.title = title;
    }

    public final int getCorrectAnswer() {
        return this.correctAnswer;
    }

    public final ArrayList<String> getListQuestion() {
        return this.listQuestion;
    }

    public final int getPos() {
        return this.pos;
    }

    public final boolean getRequestAnalysis() {
        return this.requestAnalysis;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getYourChoose() {
        return this.yourChoose;
    }

    public final void setRequestAnalysis(boolean requestAnalysis) {
        this.requestAnalysis = requestAnalysis;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setYourChoose(int yourChoose) {
        this.yourChoose = yourChoose;
    }
}
