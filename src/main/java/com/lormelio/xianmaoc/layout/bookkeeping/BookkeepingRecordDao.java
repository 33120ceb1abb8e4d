package com.lormelio.xianmaoc.layout.bookkeeping;

import androidx.room.Dao;

/**
 * It declares no queries, so the DAO offers no operations.
 */
@Dao
public interface BookkeepingRecordDao {
}
