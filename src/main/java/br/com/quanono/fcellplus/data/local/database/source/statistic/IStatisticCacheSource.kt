/*
 * Declares suspending statistic storage operations: insert, list all, fetch by id, update, delete
 * and save.
 */
package br.com.quanono.fcellplus.data.local.database.source.statistic

import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity

interface IStatisticCacheSource {
    suspend fun insertStatistic(statisticEntity: StatisticEntity): Long

    suspend fun getAllStatistic(): List<StatisticEntity>

    suspend fun getStatistic(id: Long): StatisticEntity

    suspend fun updateStatistic(statisticEntity: StatisticEntity)

    suspend fun deleteStatistic(statisticEntity: StatisticEntity)

    /**
     * Returns a Long like insertStatistic. The contract alone does not tell the two apart.
     */
    suspend fun saveStatistic(statisticEntity: StatisticEntity): Long
}
