package com.tortator.heyenglish.model.unit;

/**
 * Reply of tips/getTip. It is the tips list that TipObject reads back from the preferences, so it
 * adds nothing of its own.
 */
public final class TipObjectJson extends TipObject {
}
