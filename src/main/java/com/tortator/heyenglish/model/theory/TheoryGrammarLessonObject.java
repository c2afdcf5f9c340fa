/*
 * Gson model whose entries stay untyped: with Object as the element type, Gson builds maps, lists
 * and primitives for each entry instead of a fixed class.
 */
package com.tortator.heyenglish.model.theory;

import java.util.List;

/**
 * Reply of theorizes/listTheory for the "grammar" type, kept as JSON in the theory results store
 * and handed on whole to the grammar page. The entries of data are kept as Gson reads them, so
 * they are written back unchanged.
 */
public final class TheoryGrammarLessonObject {
    private TheorizeObject theorize;

    public final TheorizeObject getTheorize() {
        return this.theorize;
    }

    public static final class TheorizeObject {
        private List<Object> data;

        public final List<Object> getData() {
            return this.data;
        }
    }
}
