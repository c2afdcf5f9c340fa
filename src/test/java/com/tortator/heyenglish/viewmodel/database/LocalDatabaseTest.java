/*
 * Checks the Room-backed stores: LessonDao's insert, find and update by type, and LessonDB
 * replacing an existing row. It also checks that QuestionDB and ResultDB writes can be read back
 * through a second AppDatabase built on "heyenglish.db", so both write to that file.
 */
package com.tortator.heyenglish.viewmodel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;
import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDB;

import app.lesson.LessonDBItem;
import app.lesson.LessonDao;
import entity.ObjectItem;
import entity.TheoryResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lessonCacheFindsUpdatesAndReplacesByType() {
        LessonDao dao = AppDatabase.get(context).lessonDao();
        dao.insert(new LessonDBItem("HeyE_1", "{}"));
        assertEquals(new LessonDBItem("HeyE_1", "{}"), dao.findByType("HeyE_1"));
        assertNull(dao.findByType("HeyE_2"));

        dao.update(new LessonDBItem("HeyE_1", "{\"a\":1}"));
        assertEquals("{\"a\":1}", dao.findByType("HeyE_1").dataJson);
        // An update of a type that has no row writes nothing.
        dao.update(new LessonDBItem("HeyE_2", "{}"));
        assertNull(dao.findByType("HeyE_2"));

        // Inserting an existing type replaces its row, so "{\"a\":1}" becomes "[]".
        LessonDB.INSTANCE.insertLesson(context, new LessonDBItem("HeyE_1", "[]"));
        assertEquals("[]", LessonDB.INSTANCE.getLesson(context, "HeyE_1").dataJson);
    }

    @Test
    public void questionsAndTheoryResultsAreKeptOnTheDevice() {
        QuestionDB.Companion.insertItem(context, new ObjectItem("data_json_exam_2", "{\"q\":1}"));
        ResultDB.INSTANCE.insertResult(context, new TheoryResult("5word", "{\"w\":1}"));
        assertTrue(ResultDB.INSTANCE.hasResult(context, "5word"));
        assertFalse(ResultDB.INSTANCE.hasResult(context, "5grammar"));

        // A second database instance reads the same file.
        AppDatabase other = Room.databaseBuilder(context, AppDatabase.class, "heyenglish.db").allowMainThreadQueries().build();
        assertEquals("{\"q\":1}", other.questionDao().find("data_json_exam_2").value);
        assertEquals("{\"w\":1}", other.resultDao().find("5word").data);
        // A key that was never stored gives null.
        assertNull(other.questionDao().find("data_json_exam_3"));
        // The second instance is closed so that it does not hold the database file open after the
        // test.
        other.close();
    }
}
