/*
 * An answer choice built whole through the constructor; only chosen can change afterwards, so a
 * screen marks or clears a choice in place.
 */
package com.tortator.heyenglish.model.practice;

/**
 * One answer choice of a question: its id (the index in the unshuffled answer list), the text,
 * its romaja, its audio address and whether it is chosen.
 */
public final class HangeulChooseObject {
    /**
     * Boxed Integer, so the id may be null.
     */
    private final Integer id;
    private final String hangeul;
    private final String romaja;
    private final String audio;
    /**
     * A boxed Boolean, so null is a third state besides true and false, and unboxing it straight
     * into a boolean throws.
     */
    private Boolean chosen;

    public HangeulChooseObject(Integer id, String hangeul, String romaja, String audio, Boolean chosen) {
        this.id = id;
        this.hangeul = hangeul;
        this.romaja = romaja;
        this.audio = audio;
        this.chosen = chosen;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getHangeul() {
        return this.hangeul;
    }

    public final String getRomaja() {
        return this.romaja;
    }

    public final String getAudio() {
        return this.audio;
    }

    public final Boolean getChosen() {
        return this.chosen;
    }

    public final void setChosen(Boolean chosen) {
        this.chosen = chosen;
    }
}
