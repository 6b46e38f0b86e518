/*
 * Declares a suspending upload of a PositionRequest.Positions payload with a token, returning the
 * server's raw Retrofit response.
 */
package br.com.quanono.fcellplus.data.remote.position

import br.com.quanono.fcellplus.data.model.position.PositionRequest
import br.com.quanono.fcellplus.data.model.position.PositionResponse
import retrofit2.Response

interface IPositionService {

    suspend fun sendPositions(
        token: String,
        positions: PositionRequest.Positions
    ): Response<PositionResponse.PositionsData>
}
