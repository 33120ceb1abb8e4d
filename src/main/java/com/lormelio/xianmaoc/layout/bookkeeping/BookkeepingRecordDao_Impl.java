/*
 * Runs the bookkeeping record queries on a Room database. Inserts replace by id, deletes go by id,
 * and reads fetch either one day's records or the distinct day keys. Writes run in a transaction.
 * Reads acquire a pooled query, copy the cursor into a list, then close the cursor and release the
 * statement in finally. The insert adapter and the shared delete statement are built once in the
 * constructor and reused by every call.
 */
package com.lormelio.xianmaoc.layout.bookkeeping;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of BookkeepingRecordDao. Column order in the insert matches the create SQL
 * in BookkeepingDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookkeepingRecordDao_Impl implements BookkeepingRecordDao {
    // Every statement, query and transaction below goes through this database.
    private final RoomDatabase __db;

    // Prepares the INSERT once and binds an entity's fields into it on each insert.
    private final EntityInsertionAdapter<BookkeepingRecordEntity> __insertionAdapterOfBookkeepingRecordEntity;

    // One compiled DELETE shared across calls; each use must be paired as acquire then release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BookkeepingRecordDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookkeepingRecordEntity = new EntityInsertionAdapter<BookkeepingRecordEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // REPLACE: saving an existing id overwrites that record.
                return "INSERT OR REPLACE INTO `bookkeeping_records` (`id`,`date_timestamp`,`time_str`,`category`,`amount`,`description`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BookkeepingRecordEntity entity) {
                // Bind positions 1 to 6 follow the column list in createQuery. Reordering either
                // one without the other puts values into the wrong columns.
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getDateTimestamp());
                statement.bindString(3, entity.getTimeStr());
                statement.bindString(4, entity.getCategory());
                statement.bindDouble(5, entity.getAmount());
                statement.bindString(6, entity.getDescription());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM bookkeeping_records WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final BookkeepingRecordEntity record) {
        // Room's check that no suspending transaction is in progress, since this blocking call
        // cannot take part in one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookkeepingRecordEntity.insert(record);
            // Marks the transaction to commit. If insert throws first, endTransaction rolls back,
            // so a failed save leaves nothing behind.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL. "id = NULL" is never true in SQL, so no row is deleted.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        try {
            __db.beginTransaction();
            try {
                // The returned row count is ignored, so deleting an id that doesn't exist does
                // nothing and reports nothing.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The shared statement goes back to the pool for the next delete.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<BookkeepingRecordEntity> getRecordsByDate(final long dateTimestamp) {
        final String _sql = "SELECT * FROM bookkeeping_records WHERE date_timestamp = ?";
        // Takes a pooled query with one argument slot. The release in finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dateTimestamp);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop. A column missing from the
            // SELECT * result throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date_timestamp");
            final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "time_str");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // The list is sized to the row count up front. A day with no records returns an empty
            // list, not null.
            final List<BookkeepingRecordEntity> _result = new ArrayList<BookkeepingRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BookkeepingRecordEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpDateTimestamp;
                _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
                final String _tmpTimeStr;
                _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                // Arguments follow the entity constructor's order: id, day key, time text,
                // category, amount, description.
                _item = new BookkeepingRecordEntity(_tmpId, _tmpDateTimestamp, _tmpTimeStr, _tmpCategory, _tmpAmount, _tmpDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getAllRecordDates() {
        // Gives each day key once. For example, three records spread over two days give two
        // values. There is no ORDER BY, so the order is whatever SQLite returns.
        final String _sql = "SELECT DISTINCT date_timestamp FROM bookkeeping_records";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // Column 0 is the only column selected. A NULL key is kept as a null element
                // rather than skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Every column maps to a string, long or double, so no type converters are needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
