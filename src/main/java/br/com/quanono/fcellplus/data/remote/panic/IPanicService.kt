/*
 * Declares three suspending panic calls, each taking a token. They cancel a scheduled panic by id,
 * create a schedule from a PanicRequest.SchedulePanic, and query the time remaining for a tracked
 * id.
 */
package br.com.quanono.fcellplus.data.remote.panic

import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.model.panic.PanicResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface IPanicService {

    suspend fun cancelSchedulePanic(
        token: String,
        idSchedulePanic: Int
    ): Response<ResponseBody>

    suspend fun setSchedulePanic(
        token: String,
        schedulePanic: PanicRequest.SchedulePanic
    ): Response<PanicResponse.Schedule>

    suspend fun getPanicTimeRemaining(
        token: String,
        idTracked: Int
    ): Response<PanicResponse.Remaining>
}
