/*
 * Implements each panic call by passing its token and argument straight to the matching ServiceApi
 * method. Nothing is mapped, retried or caught, so failure codes arrive inside the returned
 * Response and thrown network exceptions reach the caller. Cancel returns an untyped ResponseBody,
 * while the other two return parsed models.
 */
package br.com.quanono.fcellplus.data.remote.panic

import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.model.panic.PanicResponse
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class PanicServiceImpl @Inject constructor(
    private val service: ServiceApi
) : IPanicService {

    override suspend fun cancelSchedulePanic(
        token: String,
        idSchedulePanic: Int
    ): Response<ResponseBody> {
        // The ServiceApi method is named cancelPanicSchedule, with the words in the opposite order
        // from this interface's cancelSchedulePanic.
        return service.cancelPanicSchedule(
            token,
            idSchedulePanic
        )
    }

    override suspend fun setSchedulePanic(
        token: String,
        schedulePanic: PanicRequest.SchedulePanic
    ): Response<PanicResponse.Schedule> {
        return service.setSchedulePanic(
            token,
            schedulePanic
        )
    }

    override suspend fun getPanicTimeRemaining(
        token: String,
        idTracked: Int
    ): Response<PanicResponse.Remaining> {
        return service.getPanicTimeRemaining(
            token,
            idTracked
        )
    }
}
