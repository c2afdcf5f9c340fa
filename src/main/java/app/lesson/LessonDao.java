package app.lesson;

public interface LessonDao {

    void insert(LessonDBItem courseDBItem);

    void update(LessonDBItem courseDBItem);

    /**
     * Returns the first row whose type equals the given value, or null when none matches.
     */
    LessonDBItem findByType(String type);
}
