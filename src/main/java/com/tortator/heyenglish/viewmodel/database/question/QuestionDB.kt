/*
 * Companion functions forward to QuestionDao through the shared AppDatabase: an insert replaces
 * any row it conflicts with, and getObjectItem gives null when no row matches.
 */
package com.tortator.heyenglish.viewmodel.database.question

import android.content.Context
import com.tortator.heyenglish.viewmodel.database.AppDatabase
import entity.ObjectItem

/** Exam and question JSON by key, such as "data_json_exam_2". */
class QuestionDB {
    companion object {
        fun insertItem(context: Context, item: ObjectItem) = AppDatabase.get(context).questionDao().insert(item)

        fun getObjectItem(context: Context, key: String): ObjectItem? = AppDatabase.get(context).questionDao().find(key)
    }
}
