/*
 * Converts between the fragment's BookkeepingRecord and the stored BookkeepingRecordEntity, and
 * wraps each DAO call in a suspend function. The save and load paths both pass the date through
 * DateUtils.cleanDateMillis, so any time on a given day reaches the same stored key.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.content.Context
import com.lormelio.xianmaoc.layout.bookkeeping.BookkeepingFragment.BookkeepingRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Records are stored under the day's midnight (DateUtils), so a day's records are read with one
 * key. The DAO blocks, so every call runs on Dispatchers.IO.
 */
object BookkeepingRoomStorage {

    /**
     * Fetched again on every call from BookkeepingDatabase.getInstance, so callers never hold a
     * DAO themselves.
     */
    private fun dao(context: Context): BookkeepingRecordDao =
        BookkeepingDatabase.getInstance(context).bookkeepingRecordDao()

    suspend fun saveRecord(context: Context, record: BookkeepingRecord) = withContext(Dispatchers.IO) {
        dao(context).insert(
            BookkeepingRecordEntity(
                id = record.id,
                dateTimestamp = DateUtils.cleanDateMillis(record.date),
                timeStr = record.time,
                category = record.category,
                amount = record.amount,
                description = record.description
            )
        )
    }

    suspend fun deleteRecord(context: Context, recordId: String) = withContext(Dispatchers.IO) {
        dao(context).deleteById(recordId)
    }

    suspend fun loadRecordsByDate(context: Context, date: Date): List<BookkeepingRecord> = withContext(Dispatchers.IO) {
        // Loaded dates come back at that day's midnight, not the moment that was saved. The time
        // of day survives only in the time text.
        dao(context).getRecordsByDate(DateUtils.cleanDateMillis(date)).map {
            BookkeepingRecord(
                id = it.id,
                date = Date(it.dateTimestamp),
                time = it.timeStr,
                category = it.category,
                amount = it.amount,
                description = it.description
            )
        }
    }

    /**
     * Returns raw midnight millis, one for each day that has records. They can be turned back into
     * dates with Date(value).
     */
    suspend fun getAllRecordDates(context: Context): List<Long> = withContext(Dispatchers.IO) {
        dao(context).getAllRecordDates()
    }
}
