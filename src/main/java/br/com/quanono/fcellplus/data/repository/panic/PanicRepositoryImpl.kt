/*
 * Wraps the panic-schedule calls of IPanicService into flows of DataState, each emitting Loading
 * first and then one outcome chosen from the HTTP status code. On a 200 with a body, the schedule
 * and time-remaining calls also write the schedule id and related flags into
 * IPreferencesRepository, the only state this code shares with the rest of the app. The 400, 404
 * and 409 codes handled by each method are mapped to Success values that carry only the server's
 * message and the code, so callers must inspect code to tell a real success from a rejection. A
 * 401 becomes Unauthorized, any other code becomes Error, and any exception thrown while the
 * request runs is caught and emitted as Error.
 */
package br.com.quanono.fcellplus.data.repository.panic

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.PanicIntervalTimeType
import br.com.quanono.fcellplus.common.TimeInMillis
import br.com.quanono.fcellplus.data.model.common.ErrorResponse
import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.model.panic.PanicResponse
import br.com.quanono.fcellplus.data.remote.panic.IPanicService
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own: network performs the requests and preferences keeps what later
 * screens read back.
 */
class PanicRepositoryImpl(
    private val network: IPanicService,
    private val preferences: IPreferencesRepository
) : IPanicRepository {

    /**
     * Sends a new schedule and, when the server accepts it, records the returned schedule id and
     * clears the sending flag before emitting Success.
     */
    override suspend fun setSchedulePanic(
        token: String,
        schedulePanic: PanicRequest.SchedulePanic
    ): Flow<DataState<PanicResponse.Schedule>> = flow {
        emit(DataState.Loading)

        val response = network.setSchedulePanic(token, schedulePanic)

        when (response.code()) {
            200 -> {
                val schedulePanicResponse = response.body()
                // A 200 with a null body emits nothing after Loading, so collectors see the flow
                // complete without any result.
                schedulePanicResponse?.let {
                    val scheduleData =
                        PanicResponse.Schedule(
                            idAgendamento = it.idAgendamento,
                            message = response.message(),
                            code = response.code()
                        )

                    preferences.savePreferences(
                        "ID_ULTIMO_AGENDAMENTO_PANICO",
                        scheduleData.idAgendamento
                    )

                    // The sending flag is cleared only on this path; the other outcomes leave it
                    // as it was.
                    preferences.savePreferences(
                        "ESTA_ENVIANDO_REQUEST_PANICO",
                        false
                    )

                    emit(DataState.Success(scheduleData))
                }
            }
            // Both codes come back as Success with no schedule id, so idAgendamento keeps its
            // default and only code shows that scheduling failed.
            404, 409 -> {
                // An empty error body, or one that is not JSON, leaves the message null while the
                // code is kept.
                val errorResponse: ErrorResponse? =
                    runCatching<ErrorResponse?> { Gson().fromJson(
                        response.errorBody()?.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    ) }.getOrNull()

                emit(
                    DataState.Success(
                        PanicResponse.Schedule(
                            message = errorResponse?.getMessageError(),
                            code = response.code()
                        )
                    )
                )
            }
            // A 401 maps to Unauthorized without reading the body; any other code becomes Error
            // built from the HTTP reason phrase.
            401 -> emit(DataState.Unauthorized)
            else -> emit(DataState.Error(Exception("Error: ${response.message()}")))
        }
    }.catch { emit(DataState.Error(it)) }

    /**
     * Reads the current schedule for idTracked and, on a 200 with a body, stores that a panic is
     * scheduled, along with its id, its type and its remaining time.
     */
    override suspend fun getPanicTimeRemaining(
        token: String,
        idTracked: Int
    ): Flow<DataState<PanicResponse.Remaining>> = flow {
        emit(DataState.Loading)

        val response = network.getPanicTimeRemaining(token, idTracked)

        when (response.code()) {
            200 -> {
                val remainingData = response.body()
                remainingData?.let {
                    val panicRemaining = PanicResponse.Remaining(
                        idAgendamento = it.idAgendamento,
                        personalizado = it.personalizado,
                        tempoConfigurado = it.tempoConfigurado,
                        tempoRestante = it.tempoRestante,
                        message = response.message(),
                        code = response.code()
                    )

                    // A custom schedule is stored with type 100 instead of its configured time
                    val tipoUltimoAgendamento =
                        when (panicRemaining.personalizado) {
                            // For example, personalizado 1 with tempoConfigurado 30 stores
                            // TIME_CUSTOM's time instead of 30, while any other value, null
                            // included, stores tempoConfigurado.
                            1 -> PanicIntervalTimeType.TIME_CUSTOM.time
                            else -> panicRemaining.tempoConfigurado
                        }

                    preferences.savePreferences(
                        "TEM_PANICO_AGENDADO",
                        true
                    )

                    preferences.savePreferences(
                        "ID_ULTIMO_AGENDAMENTO_PANICO",
                        panicRemaining.idAgendamento
                    )

                    preferences.savePreferences(
                        "TIPO_ULTIMO_AGENDAMENTO_PANICO",
                        tipoUltimoAgendamento
                    )

                    // Remaining time is saved only when hours, minutes and seconds are all
                    // present; a partial value leaves any earlier TEMPO_RESTANTE_PANICO untouched.
                    if (it.tempoRestante != null) {
                        if (it.tempoRestante.horas != null && it.tempoRestante.minutos != null && it.tempoRestante.segundos != null) {
                            val millis = TimeInMillis.convertTimeForMillis(
                                hour = it.tempoRestante.horas,
                                minute = it.tempoRestante.minutos,
                                second = it.tempoRestante.segundos
                            )

                            preferences.savePreferences("TEMPO_RESTANTE_PANICO", millis)
                        }
                    }

                    emit(DataState.Success(panicRemaining))
                }
            }
            // These codes yield Success with only message and code, and no preference is written,
            // so the values stored by an earlier 200 stay as they were.
            400, 404 -> {
                val errorResponse: ErrorResponse? =
                    runCatching<ErrorResponse?> { Gson().fromJson(
                        response.errorBody()?.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    ) }.getOrNull()

                emit(
                    DataState.Success(
                        PanicResponse.Remaining(
                            message = errorResponse?.getMessageError(),
                            code = response.code()
                        )
                    )
                )
            }
            401 -> emit(DataState.Unauthorized)
            else -> emit(DataState.Error(Exception("Error: ${response.message()}")))
        }
    }.catch { emit(DataState.Error(it)) }

    /**
     * Cancels a schedule by its id without touching any stored preference, so the schedule id,
     * type and flags saved by the other methods remain until something else replaces them.
     */
    override suspend fun cancelSchedulePanic(
        token: String,
        idSchedulePanic: Int
    ): Flow<DataState<PanicResponse.Cancel>> = flow {
        emit(DataState.Loading)

        val response = network.cancelSchedulePanic(token, idSchedulePanic)

        when (response.code()) {
            // Success here carries only the HTTP reason phrase as message, since the response body
            // is not read.
            200 -> {
                emit(
                    DataState.Success(
                        PanicResponse.Cancel(
                            message = response.message(),
                            code = response.code()
                        )
                    )
                )
            }
            // An empty or non-JSON error body leaves the message null while the 404 code is still
            // reported.
            404 -> {
                val errorResponse: ErrorResponse? =
                    runCatching<ErrorResponse?> { Gson().fromJson(
                        response.errorBody()?.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    ) }.getOrNull()

                emit(
                    DataState.Success(
                        PanicResponse.Cancel(
                            message = errorResponse?.getMessageError(),
                            code = response.code()
                        )
                    )
                )
            }
            401 -> emit(DataState.Unauthorized)
            else -> emit(DataState.Error(Exception("Error: ${response.message()}")))
        }
    }.catch { emit(DataState.Error(it)) }
}
