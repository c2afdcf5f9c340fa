/*
 * Gives every caller one Room database file, heyenglish.db, built on the application context. Room
 * generates QuestionDao and ResultDao, while the lesson DAO is constructed by hand over the same
 * instance.
 */
package com.tortator.heyenglish.viewmodel.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tortator.heyenglish.viewmodel.database.question.QuestionDao;
import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDao;

import app.lesson.LessonDBItem;
import app.lesson.LessonDao;
import app.lesson.LessonDaoImpl;
import entity.ObjectItem;
import entity.TheoryResult;

/**
 * The app's local database: the lesson cache (LessonDB), exam JSON (QuestionDB) and theory
 * lessons (ResultDB). Room generates AppDatabase_Impl; the lesson DAO is the written LessonDaoImpl.
 */
@Database(entities = {LessonDBItem.class, ObjectItem.class, TheoryResult.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static Context owner;

    public abstract QuestionDao questionDao();

    public abstract ResultDao resultDao();

    public LessonDao lessonDao() {
        // A new LessonDaoImpl wraps this database on every call.
        return new LessonDaoImpl(this);
    }

    // One database per application; callers read and write from the main thread.
    public static synchronized AppDatabase get(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilt only when no instance exists or a different application context arrives;
        // otherwise every call returns the same instance.
        if (instance == null || owner != app) {
            // Without allowMainThreadQueries, Room throws IllegalStateException for queries run on
            // the main thread.
            instance = Room.databaseBuilder(app, AppDatabase.class, "heyenglish.db").allowMainThreadQueries().build();
            owner = app;
        }
        return instance;
    }
}
