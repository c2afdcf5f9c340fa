/*
 * Gson fills lessons by reflection; with no setter, a parsed list can only be changed through the
 * returned reference.
 */
package com.tortator.heyenglish.model.lesson;

import java.util.List;

/**
 * Reply of lessons/listLessons, also kept as JSON under "unit_list_" + language. lessons reads null
 * when absent.
 */
public final class LessonListJSONObject {
    private List<LessonObject> lessons;

    public final List<LessonObject> getLessons() {
        return this.lessons;
    }

    /**
     * One lesson of the list. No caller reads a field of it.
     */
    public static final class LessonObject {
    }
}
