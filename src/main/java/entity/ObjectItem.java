/*
 * Defines the Room entity for table question_db. It has one non-null string key, which Room uses
 * as the primary key, and one value string that may be null.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A QuestionDB row: an exam's or a question's JSON under its key.
 */
@Entity(tableName = "question_db")
public final class ObjectItem {
    @PrimaryKey
    @NonNull
    public final String key;
    public final String value;

    public ObjectItem(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }
}
