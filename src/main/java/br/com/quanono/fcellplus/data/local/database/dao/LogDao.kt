/*
 * Room access to the log table: add a row, remove it, list every row or fetch one by id, each as a
 * suspend call.
 */
package br.com.quanono.fcellplus.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity

@Dao
interface LogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLog(logEntity: LogEntity): Long

    /**
     * Room matches the row by its primary key id alone; status and date are not compared.
     */
    @Delete
    suspend fun deleteLog(logEntity: LogEntity)

    @Query("SELECT * FROM log")
    suspend fun getAllLogs(): List<LogEntity>

    @Query("select * from log where id = :id")
    suspend fun getLog(id: Long): LogEntity

}
