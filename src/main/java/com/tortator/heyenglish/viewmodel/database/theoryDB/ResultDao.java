/*
 * Room DAO for result_db: insert overwrites a conflicting row, and find returns null when no row's
 * backquoted key column equals the argument.
 */
package com.tortator.heyenglish.viewmodel.database.theoryDB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.TheoryResult;

@Dao
public interface ResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TheoryResult result);

    @Query("SELECT * FROM result_db WHERE `key` = :key")
    TheoryResult find(String key);
}
