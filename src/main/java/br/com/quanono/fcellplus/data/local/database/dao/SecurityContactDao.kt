/*
 * Room access to security_contact rows keyed by an id the caller sets; insert overwrites a row
 * with the same id, while update changes only a row that already exists.
 */
package br.com.quanono.fcellplus.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity

@Dao
interface SecurityContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSecurityContact(securityContactEntity: SecurityContactEntity): Long

    /**
     * If no row has the entity's id, the table is left unchanged.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSecurityContact(securityContactEntity: SecurityContactEntity)

    /**
     * Returns null when no contact has this id.
     */
    @Query("select * from security_contact where id = :id")
    suspend fun getSecurityContact(id: Long): SecurityContactEntity?

    @Delete
    suspend fun deleteSecurityContact(securityContactEntity: SecurityContactEntity)

}
