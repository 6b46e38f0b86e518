/*
 * Room access to the statistic table, one row per stored snapshot; rows are added under generated
 * ids, read back all together or by id, and changed or removed by matching their id.
 */
package br.com.quanono.fcellplus.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity

@Dao
interface StatisticDao {

    /**
     * An id left at 0 is generated, so each snapshot is a row of its own.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatistic(statisticEntity: StatisticEntity): Long

    @Delete
    suspend fun deleteStatistic(statisticEntity: StatisticEntity)

    @Query("SELECT * FROM statistic")
    suspend fun getAllStatistics(): List<StatisticEntity>

    /**
     * Takes a Long although the entity's id is an Int; SQLite stores both as the same integer
     * type.
     */
    @Query("select * from statistic where id = :id")
    suspend fun getStatistic(id: Long): StatisticEntity

    /**
     * Room updates the row whose id matches; an entity that was never inserted still has id 0 and
     * changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateStatistic(statisticEntity: StatisticEntity)

}
