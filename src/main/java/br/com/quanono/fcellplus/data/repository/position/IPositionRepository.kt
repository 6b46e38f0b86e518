/*
 * Declares the suspend operations for position records. These cover local create, read, update and
 * delete on PositionEntity, sending a batch of positions with a token, and storing the data of the
 * response.
 */
package br.com.quanono.fcellplus.data.repository.position

import android.content.Context
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity
import br.com.quanono.fcellplus.data.model.position.PositionRequest
import br.com.quanono.fcellplus.data.model.position.PositionResponse
import retrofit2.Response

interface IPositionRepository {
    suspend fun savePosition(positionEntity: PositionEntity, context: Context)

    suspend fun insertPositionWithAlert(positionEntity: PositionEntity, hasAlert: Boolean = false)
    suspend fun insertPosition(positionEntity: PositionEntity): Long

    suspend fun getPosition(id: Long): PositionEntity

    suspend fun getAllPositions(): List<PositionEntity>?

    suspend fun updatePosition(positionEntity: PositionEntity)

    suspend fun deletePosition(positionEntity: PositionEntity)

    /**
     * Returns the raw Retrofit Response, so callers must check its status and body themselves.
     */
    suspend fun sendPositions(
        token: String,
        positions: PositionRequest.Positions
    ): Response<PositionResponse.PositionsData>

    suspend fun saveDataResponse(positions: PositionResponse.PositionsData)

    suspend fun getParamsPositions(batteryLevel: Int)
}
