/*
 * Forwards to ResultDao through the shared AppDatabase; hasResult loads the whole row only to test
 * it for null, so key "12word" counts as present exactly when getResult finds it.
 */
package com.tortator.heyenglish.viewmodel.database.theoryDB

import android.content.Context
import com.tortator.heyenglish.viewmodel.database.AppDatabase
import entity.TheoryResult

/** Theory lesson JSON by key: the lesson id plus "word" or "grammar". */
object ResultDB {
    fun insertResult(context: Context, result: TheoryResult) = AppDatabase.get(context).resultDao().insert(result)

    fun getResult(context: Context, key: String): TheoryResult? = AppDatabase.get(context).resultDao().find(key)

    fun hasResult(context: Context, key: String): Boolean = getResult(context, key) != null
}
