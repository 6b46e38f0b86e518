/*
 * Declares the suspend operations for daily step statistics: updating running counters from a
 * cumulative sensor total, archiving the day as a row, and reading, trimming or editing stored
 * rows.
 */
package br.com.quanono.fcellplus.data.repository.statistic

import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity

interface IStatisticCacheRepository {
    suspend fun insertStatistic(): Boolean
    suspend fun saveStatistic(totalSteps: Float)
    suspend fun getAllStatistic(): List<StatisticEntity>
    suspend fun getStatistic(id: Long): StatisticEntity
    suspend fun insertStatistic(statisticEntity: StatisticEntity): Long
    suspend fun updateStatistic(statisticEntity: StatisticEntity)
    suspend fun deleteStatistic(statisticEntity: StatisticEntity)
    suspend fun saveStatistic(statisticEntity: StatisticEntity): Long
    suspend fun cleanDataStatistic()
}
