/*
 * Declares suspending insert, single and bulk lookup, and delete of LogEntity records, where both
 * lookups may yield null.
 */
package br.com.quanono.fcellplus.data.repository.log

import br.com.quanono.fcellplus.data.local.database.entity.LogEntity

interface ILogRepository {
    suspend fun insertLog(logEntity: LogEntity): Long
    suspend fun getAllLogs(): List<LogEntity>?
    suspend fun getLog(id: Long): LogEntity?
    suspend fun deleteLog(logEntity: LogEntity)
}
