/*
 * Implements the log contract as a thin pass-through. Every method suspends into the matching
 * LogDao call and hands back its result unchanged.
 */
package br.com.quanono.fcellplus.data.local.database.source.log

import br.com.quanono.fcellplus.data.local.database.dao.LogDao
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity

import javax.inject.Inject

class LogCacheSourceImpl @Inject constructor(
    private val dao: LogDao
) : ILogCacheSource {

    override suspend fun insertLog(logEntity: LogEntity): Long {
        return dao.insertLog(logEntity)
    }

    override suspend fun getAllLogs(): List<LogEntity> {
        return dao.getAllLogs()
    }

    override suspend fun getLog(id: Long): LogEntity {
        return dao.getLog(id)
    }

    /**
     * Delete returns nothing, so callers cannot tell from here whether a row was removed.
     */
    override suspend fun deleteLog(logEntity: LogEntity) {
        dao.deleteLog(logEntity)
    }
}
