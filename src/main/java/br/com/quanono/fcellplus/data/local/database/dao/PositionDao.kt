/*
 * Room access to the positions table, where the unique dataGps index decides what happens when two
 * positions share a GPS string: insertPosition replaces the older row, while savePosition keeps
 * it. getArrayPositionInterval reads forward by id, so a caller can page through the table by
 * passing the last id it read.
 */
package br.com.quanono.fcellplus.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity

@Dao
interface PositionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPosition(positionEntity: PositionEntity): Long

    /**
     * If a row with the same dataGps exists, nothing is written and -1 comes back instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun savePosition(positionEntity: PositionEntity): Long

    @Query("SELECT * FROM positions")
    suspend fun getAllPositions(): List<PositionEntity>

    @Query("select * from positions where id = :id")
    suspend fun getPosition(id: Long): PositionEntity

    /**
     * With ids 1 to 10, idPositionInitial 4 and limitBuffer 3, this yields rows 5, 6 and 7; the
     * starting id itself is excluded.
     */
    @Query("select * from positions where id > :idPositionInitial order by id asc limit :limitBuffer")
    suspend fun getArrayPositionInterval(limitBuffer: Int, idPositionInitial: Long): List<PositionEntity>

    @Query("SELECT count(*) from positions")
    suspend fun getAllCount(): Int

    @Query("SELECT id from positions limit 1")
    suspend fun getFirstPosition(): Long

    @Delete
    suspend fun deletePosition(positionEntity: PositionEntity)

    /**
     * Room matches by id; with REPLACE, a dataGps clash with another row removes that other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePosition(positionEntity: PositionEntity)

}
