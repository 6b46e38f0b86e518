/*
 * Implements the position contract by forwarding every call to the injected PositionDao with the
 * same arguments. This class adds no caching, validation or threading of its own. insertPosition
 * and savePosition route to separate DAO methods of the same names.
 */
package br.com.quanono.fcellplus.data.local.database.source.position

import br.com.quanono.fcellplus.data.local.database.dao.PositionDao
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity

import javax.inject.Inject

class PositionCacheSourceImpl @Inject constructor(
    private val dao: PositionDao
): IPositionCacheSource {


    override suspend fun insertPosition(positionEntity: PositionEntity): Long {
        return dao.insertPosition(positionEntity)
    }

    override suspend fun getAllPositions(): List<PositionEntity>  {
        return dao.getAllPositions()
    }

    override suspend fun updatePosition(positionEntity: PositionEntity) {
        dao.updatePosition(positionEntity)
    }

    override suspend fun deletePosition(positionEntity: PositionEntity) {
        dao.deletePosition(positionEntity)
    }

    /**
     * Goes to dao.savePosition rather than dao.insertPosition, so any difference between saving
     * and inserting lives in the DAO.
     */
    override suspend fun savePosition(positionEntity: PositionEntity): Long {
        return dao.savePosition(positionEntity)
    }

    override suspend fun getAllCount(): Int {
        return dao.getAllCount()
    }

    /**
     * Returns a plain Long straight from the DAO, with no null case declared at this level.
     */
    override suspend fun getFirstPosition(): Long {
        return dao.getFirstPosition()
    }

    override suspend fun getArrayPositionInterval(limitBuffer: Int,idPositionInitial: Long
    ): List<PositionEntity> {
        return dao.getArrayPositionInterval(limitBuffer,idPositionInitial)
    }

    override suspend fun getPosition(id: Long): PositionEntity {
        return dao.getPosition(id)
    }

}
