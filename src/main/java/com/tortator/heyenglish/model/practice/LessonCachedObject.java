package com.tortator.heyenglish.model.practice;

/**
 * One entry of the cached lesson list ("lesson_cached").
 */
public final class LessonCachedObject {
}
