package com.tortator.heyenglish.model.exam;

/**
 * Reply of Questions/errorQuestionReport. No caller reads a field of it.
 */
public final class MessageJSONObject2 {
}
