/*
 * Defines the Room entity for table result_db. Its non-null key is the primary key and the data
 * column may be null. Both are fixed when the row is built.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A ResultDB row: a theory lesson's JSON (word or grammar half) under its key.
 */
@Entity(tableName = "result_db")
public final class TheoryResult {
    @PrimaryKey
    @NonNull
    public final String key;
    public final String data;

    public TheoryResult(@NonNull String key, String data) {
        this.key = key;
        this.data = data;
    }
}
