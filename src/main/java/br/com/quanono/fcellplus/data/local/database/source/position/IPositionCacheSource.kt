/*
 * Declares suspending operations for stored positions: insert, update, delete and save, plus a
 * count, a first-position lookup and a fetch by id. It also declares a bounded read that starts
 * from a given position id.
 */
package br.com.quanono.fcellplus.data.local.database.source.position

import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity

interface IPositionCacheSource {

    suspend fun insertPosition(positionEntity: PositionEntity): Long

    suspend fun getAllPositions(): List<PositionEntity>

    suspend fun updatePosition(positionEntity: PositionEntity)

    suspend fun deletePosition(positionEntity: PositionEntity)

    suspend fun savePosition(positionEntity: PositionEntity): Long

    suspend fun getAllCount(): Int

    suspend fun getFirstPosition(): Long

    /**
     * Takes an Int limit first, then the Long id of the starting position.
     */
    suspend fun getArrayPositionInterval(limitBuffer: Int,
                                         idPositionInitial: Long
    ): List<PositionEntity>

    suspend fun getPosition(id: Long): PositionEntity
}
