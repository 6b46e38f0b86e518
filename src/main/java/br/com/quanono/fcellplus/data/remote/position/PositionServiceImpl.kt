/*
 * Implements the position upload by forwarding the token and payload unchanged to
 * ServiceApi.sendPositions. Failure statuses reach callers inside the Response, while thrown
 * exceptions propagate from the suspend call.
 */
package br.com.quanono.fcellplus.data.remote.position

import br.com.quanono.fcellplus.data.model.position.PositionRequest
import br.com.quanono.fcellplus.data.model.position.PositionResponse
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi
import javax.inject.Inject
import retrofit2.Response

class PositionServiceImpl @Inject constructor(
    private val service: ServiceApi
) : IPositionService {

    override suspend fun sendPositions(
        token: String,
        positions: PositionRequest.Positions
    ): Response<PositionResponse.PositionsData> {

        return service.sendPositions(
            token,
            positions
        )
    }
}
