/*
 * Both calls reach the shared AppDatabase through get and build a fresh LessonDaoImpl; getLesson's
 * nullable result is how a missing key shows.
 */
package com.tortator.heyenglish.viewmodel.database

import android.content.Context
import app.lesson.LessonDBItem

/** The lesson cache: lesson JSON by key, such as "HeyE_12" or "unit_list_en". */
object LessonDB {
    fun insertLesson(context: Context, item: LessonDBItem) = AppDatabase.get(context).lessonDao().insert(item)

    fun getLesson(context: Context, type: String): LessonDBItem? = AppDatabase.get(context).lessonDao().findByType(type)
}
