/*
 * Fetches the information record for an identifier and maps the HTTP status to a single DataState.
 * A 200 copies the received fields into a new Information, adding the status code and reason
 * phrase. A 400 or 404 also yields Success, but carries only the code and a message read from the
 * error body. A 401 yields Unauthorized and any other status an Error. Exceptions become Error
 * through the trailing catch, and no Loading state is emitted first.
 */
package br.com.quanono.fcellplus.data.repository.information

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.data.model.common.ErrorResponse
import br.com.quanono.fcellplus.data.model.information.InformationResponse
import br.com.quanono.fcellplus.data.remote.information.IInformationService
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class InformationRepositoryImpl(
    private val network: IInformationService,
    private val preferences: IPreferencesRepository,
) : IInformationRepository {

    /**
     * Token and imeiId go straight to the service; the flow is cold, so the request runs once per
     * collection.
     */
    override suspend fun getInformation(
        token: String,
        imeiId: String
    ): Flow<DataState<InformationResponse.Informations>> {

        return flow {
            val response = network.getInformation(
                token = token,
                imeiId = imeiId
            )

            // Branching on the exact code means 2xx codes other than 200 fall into the Error
            // branch.
            when (response.code()) {
                200 -> {
                    // If the body or its information field is null, nothing is emitted and the
                    // flow completes empty.
                    response.body()?.let { information ->
                        information.information?.let {
                            emit(
                                DataState.Success(
                                    InformationResponse.Informations(
                                        InformationResponse.Information(
                                            it.indice,
                                            it.idCliente,
                                            it.idVeiculo,
                                            it.idRastreador,
                                            it.idMotorista,
                                            it.fccIntervaloComunicacaoSegundos,
                                            it.fccNumeroEnviosBuffer,
                                            it.fccOpcaoLigarDesligar,
                                            message = response.message(),
                                            code = response.code()
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
                404 -> {
                    // If the error body is missing or Gson cannot parse it, runCatching yields
                    // null and the message is null.
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    val informationErrorResponse =
                        runCatching<ErrorResponse?> { Gson().fromJson(response.errorBody()?.charStream(), type) }.getOrNull()
                    // A 404 arrives as Success with only message and code passed, so callers must
                    // check code.
                    emit(
                        DataState.Success(
                            InformationResponse.Informations(
                                InformationResponse.Information(
                                    message = informationErrorResponse?.getMessageError(),
                                    code = response.code()
                                )
                            )
                        )
                    )
                }
                401 -> {
                    // A 401 emits Unauthorized without reading the body.
                    emit(DataState.Unauthorized)
                }
                // Handled exactly like 404: the parsed error message is wrapped in Success with
                // code 400.
                400 -> {
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    val informationErrorResponse =
                        runCatching<ErrorResponse?> { Gson().fromJson(response.errorBody()?.charStream(), type) }.getOrNull()
                    emit(
                        DataState.Success(
                            InformationResponse.Informations(
                                information = InformationResponse.Information(
                                    message = informationErrorResponse?.getMessageError(),
                                    code = response.code()
                                )
                            )
                        )
                    )
                }
                else -> {
                    // Any other status, including 5xx and non-200 successes, becomes an Error
                    // carrying the HTTP reason phrase.
                    emit(
                        DataState.Error(
                            Exception("Error: " + response.message())
                        )
                    )
                }
            }
        }.catch { emit(DataState.Error(it)) }
    }
}
