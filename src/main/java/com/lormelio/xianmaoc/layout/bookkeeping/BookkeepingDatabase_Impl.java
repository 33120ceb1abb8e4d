/*
 * Builds the SQLite open helper for a Room database at schema version 1 that holds a single
 * bookkeeping_records table, and creates, drops and checks that table through a RoomOpenHelper
 * delegate. createOpenHelper passes the delegate to the configured sqliteOpenHelperFactory. On
 * open, the delegate stores the database and starts invalidation tracking for the table named in
 * createInvalidationTracker. clearAllTables empties the table inside a transaction, then
 * checkpoints and vacuums the file. The DAO is created lazily, once per database instance, using
 * double-checked locking on a volatile field.
 */
package com.lormelio.xianmaoc.layout.bookkeeping;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookkeepingDatabase_Impl extends BookkeepingDatabase {

    // Volatile so that a DAO set by one thread inside the synchronized block is seen fully built
    // by threads that read it on the unlocked fast path of bookkeepingRecordDao.
    private volatile BookkeepingRecordDao _bookkeepingRecordDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The first hash string passed after the delegate is the same value that createAllTables
        // writes into room_master_table, and RoomOpenHelper checks the stored hash against these
        // values when the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(databaseConfiguration, 
            new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // These column types, NOT NULL flags and the single primary key on id must match
                // the TableInfo built in onValidateSchema, or schema validation reports a
                // mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookkeeping_records` (`id` TEXT NOT NULL, `date_timestamp` INTEGER NOT NULL, `time_str` TEXT NOT NULL, `category` TEXT NOT NULL, `amount` REAL NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps one identity row, even if this runs
                // against a file that already has the table.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '581a628f31bb6d40d8db9f5da5206505')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Dropping deletes every stored record, so each registered callback is told
                // through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `bookkeeping_records`");
                // The callback list may be null when none were registered, so each loop is
                // guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker and callbacks run, so they can use the open
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are removed before migration steps alter tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase db) {
                // Expected schema, column by column. The arguments are name, type, not-null,
                // primary key position (1 for id, 0 for the rest) and no default value. The
                // capacity of 6 matches the six columns.
                final HashMap<String, TableInfo.Column> _columnsBookkeepingRecords = new HashMap<String, TableInfo.Column>(6);
                _columnsBookkeepingRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookkeepingRecords.put("date_timestamp", new TableInfo.Column("date_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookkeepingRecords.put("time_str", new TableInfo.Column("time_str", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookkeepingRecords.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookkeepingRecords.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookkeepingRecords.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookkeepingRecords = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookkeepingRecords = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookkeepingRecords = new TableInfo("bookkeeping_records", _columnsBookkeepingRecords, _foreignKeysBookkeepingRecords, _indicesBookkeepingRecords);
                // Reads the table's actual columns, foreign keys and indices from the file; equals
                // compares all three against the expected set.
                final TableInfo _existingBookkeepingRecords = TableInfo.read(db, "bookkeeping_records");
                if (!_infoBookkeepingRecords.equals(_existingBookkeepingRecords)) {
                    // The failure message carries both the expected and the found descriptions, so
                    // a mismatch can be diagnosed from the message alone.
                    return new RoomOpenHelper.ValidationResult(false, "bookkeeping_records(com.lormelio.xianmaoc.layout.bookkeeping.BookkeepingRecordEntity).\n"
                            + " Expected:\n" + _infoBookkeepingRecords + "\n"
                            + " Found:\n" + _existingBookkeepingRecords);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "581a628f31bb6d40d8db9f5da5206505", "79542fb18863e46d09b5e804fd03022c");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
            .name(databaseConfiguration.name)
            .callback(_openCallback)
            .build();
        // The configured factory chooses the underlying SQLite implementation. Its helper calls
        // _openCallback on create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches only
        // bookkeeping_records.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookkeeping_records");
    }

    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE rather than DROP keeps the table and its schema intact.
            _db.execSQL("DELETE FROM `bookkeeping_records`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even if the delete throws. The checkpoint moves
            // write-ahead log contents into the main file before VACUUM reclaims space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(BookkeepingRecordDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Version 1 has no auto-migrations, so both this set and the list below are empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public BookkeepingRecordDao bookkeepingRecordDao() {
        // Fast path without locking once the DAO exists.
        if (_bookkeepingRecordDao != null) {
            return _bookkeepingRecordDao;
        } else {
            synchronized(this) {
                // Checks again under the lock so that two threads racing here create only one
                // BookkeepingRecordDao_Impl.
                if(_bookkeepingRecordDao == null) {
                    _bookkeepingRecordDao = new BookkeepingRecordDao_Impl(this);
                }
                return _bookkeepingRecordDao;
            }
        }
    }
}
