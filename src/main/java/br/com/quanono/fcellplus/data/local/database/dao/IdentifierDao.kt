/*
 * Reads and writes rows of the identifier table through Room; saving an entity whose id already
 * exists overwrites the stored row.
 */
package br.com.quanono.fcellplus.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.quanono.fcellplus.data.local.database.entity.IdentifierEntity

@Dao
interface IdentifierDao {

    /**
     * Returns the SQLite row id of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIdentifier(identifierEntity: IdentifierEntity): Long

    @Query("select * from identifier where id = :id")
    suspend fun getIdentifier(id: Long): IdentifierEntity

}
