/*
 * Implements LessonDao over a RoomDatabase. Two prepared-statement adapters bind an item's type
 * and dataJson for insert and update, and each write runs inside its own transaction. findByType
 * runs a one-parameter SELECT and maps the first row to a LessonDBItem. Writes assert that they
 * are off the main thread and not inside a suspending transaction, while the lookup checks only
 * the latter.
 */
package app.lesson;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LessonDaoImpl implements LessonDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LessonDBItem> __insertionAdapterOfLessonDBItem;

    public final EntityDeletionOrUpdateAdapter<LessonDBItem> __updateAdapterOfLessonDBItem;

    public LessonDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means inserting an item whose type already exists replaces that row
        // instead of failing, so insert acts as an upsert.
        this.__insertionAdapterOfLessonDBItem = new EntityInsertionAdapter<LessonDBItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `lesson_db` (`type`,`data_json`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LessonDBItem value) {
                if (value.type == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.type);
                }
                if (value.dataJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.dataJson);
                }
            }
        };
        // Type is both set and matched, so an update only rewrites data_json of the row with the
        // same type; when no such row exists nothing changes.
        this.__updateAdapterOfLessonDBItem = new EntityDeletionOrUpdateAdapter<LessonDBItem>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `lesson_db` SET `type` = ?,`data_json` = ? WHERE `type` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LessonDBItem value) {
                if (value.type == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.type);
                }
                if (value.dataJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.dataJson);
                }
                // Parameter 3 is the WHERE key and repeats the item's type.
                if (value.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.type);
                }
            }
        };
    }

    @Override
    public void insert(final LessonDBItem item) {
        __db.assertNotSuspendingTransaction();
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        // setTransactionSuccessful() is reached only when insert returns normally, while
        // endTransaction() in finally runs on every path.
        try {
            __insertionAdapterOfLessonDBItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final LessonDBItem item) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded; as in insert, an exception skips
            // setTransactionSuccessful, so endTransaction rolls the update back.
            __updateAdapterOfLessonDBItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LessonDBItem findByType(final String type) {
        final String _sql = "SELECT * FROM lesson_db WHERE type = ?";
        // Takes a pooled statement with one argument slot; release in the finally block returns it
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up before any row is read, so a missing column throws even
            // when the result is empty.
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDataJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
            final LessonDBItem _result;
            // Only the first row is read; type is the primary key, so at most one row matches, and
            // no match yields null.
            if(_cursor.moveToFirst()) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpDataJson;
                if (_cursor.isNull(_cursorIndexOfDataJson)) {
                    _tmpDataJson = null;
                } else {
                    _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
                }
                // A NULL type in the row would make the LessonDBItem constructor throw.
                _result = new LessonDBItem(_tmpType,_tmpDataJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
