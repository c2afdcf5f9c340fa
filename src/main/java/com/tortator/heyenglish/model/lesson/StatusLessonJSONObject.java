package com.tortator.heyenglish.model.lesson;

/**
 * Reply of getUserStatusLesson. No caller reads a field of it.
 */
public final class StatusLessonJSONObject {
}
