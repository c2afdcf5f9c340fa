/*
 * Room entity for table lesson_db: one row per type key, holding a JSON string in data_json, with
 * value equality, hashing and a readable form over both fields.
 */
package app.lesson;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "lesson_db")
public final class LessonDBItem {
    @PrimaryKey
    @NonNull
    public final String type;
    @ColumnInfo(name = "data_json")
    public final String dataJson;

    public LessonDBItem(String type, String dataJson) {
        // A null type is rejected at construction, which keeps the primary key non-null; dataJson
        // may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.dataJson = dataJson;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonDBItem)) {
            return false;
        }
        LessonDBItem rhs = (LessonDBItem) other;
        if (!Intrinsics.areEqual(type, rhs.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(dataJson, rhs.dataJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For a null dataJson the result is 31 times the type's hash; otherwise the dataJson hash
        // is added to that.
        int result = type.hashCode() * 31;
        result += (dataJson == null) ? 0 : dataJson.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.start("LessonDBItem(type=");
        sb.append(type).append(", dataJson=");
        return StringBuilders.end(sb, dataJson, ')');
    }
}
