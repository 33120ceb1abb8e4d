package com.lormelio.xianmaoc.layout.bookkeeping;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Blocking queries; callers run them off the main thread. Days are keyed by date_timestamp, the
 * day's midnight.
 */
@Dao
public interface BookkeepingRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookkeepingRecordEntity record);

    @Query("DELETE FROM bookkeeping_records WHERE id = :id")
    void deleteById(String id);

    @Query("SELECT * FROM bookkeeping_records WHERE date_timestamp = :dateTimestamp")
    List<BookkeepingRecordEntity> getRecordsByDate(long dateTimestamp);

    @Query("SELECT DISTINCT date_timestamp FROM bookkeeping_records")
    List<Long> getAllRecordDates();
}
