/*
 * Provides one shared Room database that holds the bookkeeping_records table and exposes its DAO.
 * getInstance builds it lazily with double-checked locking on the companion, so concurrent first
 * calls create only one instance.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [BookkeepingRecordEntity::class], version = 1, exportSchema = false)
abstract class BookkeepingDatabase : RoomDatabase() {

    abstract fun bookkeepingRecordDao(): BookkeepingRecordDao

    companion object {
        @Volatile
        private var INSTANCE: BookkeepingDatabase? = null

        fun getInstance(context: Context): BookkeepingDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    BookkeepingDatabase::class.java,
                    "bookkeeping_database"
                )
                .fallbackToDestructiveMigration()
                .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
