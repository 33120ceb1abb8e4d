/*
 * Defines the Room row for one bookkeeping record, keyed by a caller-supplied string id and
 * storing both a numeric timestamp and a preformatted time string.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookkeeping_records")
data class BookkeepingRecordEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "date_timestamp") val dateTimestamp: Long,
    @ColumnInfo(name = "time_str") val timeStr: String,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "amount") val amount: Double,
    @ColumnInfo(name = "description") val description: String
)
