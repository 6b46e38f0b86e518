/*
 * Implements the statistic contract by forwarding each call to the injected StatisticDao.
 * getAllStatistic maps onto the DAO's plural getAllStatistics, and the save path reuses the DAO
 * insert.
 */
package br.com.quanono.fcellplus.data.local.database.source.statistic

import br.com.quanono.fcellplus.data.local.database.dao.StatisticDao
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity

import javax.inject.Inject

class StatisticCacheSourceImpl @Inject constructor(
    private val dao: StatisticDao
) : IStatisticCacheSource {

    override suspend fun insertStatistic(statisticEntity: StatisticEntity): Long {
        return dao.insertStatistic(statisticEntity)
    }

    override suspend fun getAllStatistic(): List<StatisticEntity> {
        return dao.getAllStatistics()
    }

    override suspend fun getStatistic(id: Long): StatisticEntity {
        return dao.getStatistic(id)
    }

    override suspend fun updateStatistic(statisticEntity: StatisticEntity) {
        dao.updateStatistic(statisticEntity)
    }

    override suspend fun deleteStatistic(statisticEntity: StatisticEntity) {
        dao.deleteStatistic(statisticEntity)
    }

    /**
     * Calls dao.insertStatistic, so saving behaves exactly like insertStatistic, including the
     * Long it returns.
     */
    override suspend fun saveStatistic(statisticEntity: StatisticEntity): Long {
        return dao.insertStatistic(statisticEntity)
    }
}
