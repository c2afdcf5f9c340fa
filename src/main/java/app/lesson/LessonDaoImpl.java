package app.lesson;

import android.database.Cursor;

import j1.e0_2;
import j1.g0_2;
import j1.l_2;
import j1.m_2;

import java.util.concurrent.atomic.AtomicBoolean;

import m1.f_2;

/**
 * Reads and writes lesson_db rows, which are matched by their type column and carry data_json as
 * text.
 */
public final class LessonDaoImpl implements LessonDao {
    public final e0_2 __db;

    public final m_2<LessonDBItem> __insertionAdapterOfLessonDBItem;

    public final l_2<LessonDBItem> __updateAdapterOfLessonDBItem;

    public LessonDaoImpl(final e0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfLessonDBItem = new m_2<LessonDBItem>(__db) {
            @Override
            public String c() {
                // On a uniqueness conflict SQLite deletes the old row and inserts this one rather
                // than failing.
                return "INSERT OR REPLACE INTO `lesson_db` (`type`,`data_json`) VALUES (?,?)";
            }

            @Override
            public void e(final f_2 statement, final LessonDBItem value) {
                // Positions are 1-based and follow the column order in the statement above; a null
                // field takes the other branch.
                if (value.type == null) {
                    statement.E(1);
                } else {
                    statement.r(1, value.type);
                }
                if (value.dataJson == null) {
                    statement.E(2);
                } else {
                    statement.r(2, value.dataJson);
                }
            }
        };
        this.__updateAdapterOfLessonDBItem = new l_2<LessonDBItem>(__db) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `lesson_db` SET `type` = ?,`data_json` = ? WHERE `type` = ?";
            }

            @Override
            public void e(final f_2 statement, final LessonDBItem value) {
                if (value.type == null) {
                    statement.E(1);
                } else {
                    statement.r(1, value.type);
                }
                if (value.dataJson == null) {
                    statement.E(2);
                } else {
                    statement.r(2, value.dataJson);
                }
                // Position 3 fills the WHERE clause with the same type, so update never changes a
                // row's type. When no row has that type, nothing is written and no row is
                // inserted.
                if (value.type == null) {
                    statement.E(3);
                } else {
                    statement.r(3, value.type);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final LessonDBItem courseDBItem) {
        __db.b();
        __db.a();
        __db.g();
        // l() is reached only when f returns normally, while h() in finally runs on every path.
        try {
            __insertionAdapterOfLessonDBItem.f(courseDBItem);
            __db.l();
        } finally {
            __db.h();
        }
    }

    @Override
    public void update(final LessonDBItem courseDBItem) {
        __db.b();
        __db.a();
        __db.g();
        try {
            __updateAdapterOfLessonDBItem.f(courseDBItem);
            __db.l();
        } finally {
            __db.h();
        }
    }

    @Override
    public LessonDBItem findByType(final String type) {
        // There is no LIMIT, so any number of rows may match, but only the first is read below.
        final String _sql = "SELECT * FROM lesson_db WHERE type = ?";
        final g0_2 _statement = g0_2.D(_sql, 1);
        int _argIndex = 1;
        _statement.r(_argIndex, type);
        __db.b();
        final Cursor _cursor = l1.c_2.b(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so reading does not depend on the table's column
            // order.
            final int _cursorIndexOfType = l1.b_2.a(_cursor, "type");
            final int _cursorIndexOfDataJson = l1.b_2.a(_cursor, "data_json");
            final LessonDBItem _result;
            // An empty result yields null rather than an item with null fields.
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
                _result = new LessonDBItem(_tmpType,_tmpDataJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the statement are both released even when reading throws.
            _cursor.close();
            _statement.U();
        }
    }
}
