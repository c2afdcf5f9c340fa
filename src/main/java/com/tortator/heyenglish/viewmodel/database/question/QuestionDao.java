/*
 * Room DAO for question_db: insert overwrites a conflicting row, and find returns null when no key
 * matches; key is backquoted because it is an SQL keyword.
 */
package com.tortator.heyenglish.viewmodel.database.question;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.ObjectItem;

@Dao
public interface QuestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ObjectItem item);

    @Query("SELECT * FROM question_db WHERE `key` = :key")
    ObjectItem find(String key);
}
