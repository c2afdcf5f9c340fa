package app.lesson;

import ab.v0_2;

import hk.y_2;

/**
 * Immutable lesson_db row. equals compares type and dataJson, and hashCode combines them.
 */
public final class LessonDBItem {
    public final String type;
    public final String dataJson;

    public LessonDBItem(String type, String dataJson) {
        v0_2.g(type, "type");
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
        if (!v0_2.c(type, rhs.type)) {
            return false;
        }
        if (!v0_2.c(dataJson, rhs.dataJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // type is used without a null check here; a null dataJson contributes 0.
        int result = type.hashCode() * 31;
        result += (dataJson == null) ? 0 : dataJson.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("LessonDBItem(type=");
        sb.append(type).append(", dataJson=");
        return y_2.b(sb, dataJson, ')');
    }
}
