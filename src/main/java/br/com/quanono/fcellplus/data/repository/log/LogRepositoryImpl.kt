/*
 * Implements the log repository by forwarding each call unchanged to the injected ILogCacheSource,
 * adding no mapping, caching or error handling of its own.
 */
package br.com.quanono.fcellplus.data.repository.log

import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.data.local.database.source.log.ILogCacheSource

class LogRepositoryImpl(private val cache: ILogCacheSource) : ILogRepository {

    /**
     * Returns whatever id the cache source assigns to the inserted log.
     */
    override suspend fun insertLog(logEntity: LogEntity): Long = cache.insertLog(logEntity)

    override suspend fun getAllLogs(): List<LogEntity>? = cache.getAllLogs()

    override suspend fun getLog(id: Long): LogEntity? = cache.getLog(id)

    override suspend fun deleteLog(logEntity: LogEntity) {
        cache.deleteLog(logEntity)
    }
}
