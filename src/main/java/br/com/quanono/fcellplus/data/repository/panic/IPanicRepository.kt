/*
 * Declares panic scheduling calls that take a token and each return a Flow of DataState around a
 * PanicResponse variant, so callers collect emitted states rather than one value.
 */
package br.com.quanono.fcellplus.data.repository.panic

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.model.panic.PanicResponse

import kotlinx.coroutines.flow.Flow

interface IPanicRepository {

    suspend fun setSchedulePanic(
        token: String, schedulePanic: PanicRequest.SchedulePanic
    ): Flow<DataState<PanicResponse.Schedule>>

    suspend fun cancelSchedulePanic(
        token: String, idSchedulePanic: Int
    ): Flow<DataState<PanicResponse.Cancel>>

    /**
     * Keyed by the tracked id, not by a schedule id.
     */
    suspend fun getPanicTimeRemaining(
        token: String, idTracked: Int
    ): Flow<DataState<PanicResponse.Remaining>>
}
