/*
 * Declares suspending operations to insert, list, fetch by id and delete log entities. getLog
 * promises a non-null LogEntity.
 */
package br.com.quanono.fcellplus.data.local.database.source.log

import br.com.quanono.fcellplus.data.local.database.entity.LogEntity

interface ILogCacheSource {

    suspend fun insertLog(logEntity: LogEntity): Long

    suspend fun getAllLogs(): List<LogEntity>

    suspend fun getLog(id: Long): LogEntity

    suspend fun deleteLog(logEntity: LogEntity)
}
