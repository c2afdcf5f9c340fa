/*
 * Lesson row access keyed by type: insert, update and single lookup.
 */
package app.lesson;

public interface LessonDao {

    void insert(LessonDBItem item);

    void update(LessonDBItem item);

    LessonDBItem findByType(String type);
}
