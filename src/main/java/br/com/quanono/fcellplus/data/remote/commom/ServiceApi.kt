/*
 * Describes the backend's HTTP endpoints as Retrofit suspend functions, each returning the raw
 * Response so callers see status codes and error bodies. The token and identifier calls post form
 * fields with no Authorization header; the other calls send the token in that header, and path
 * parameters are filled into the URL.
 */
package br.com.quanono.fcellplus.data.remote.commom

import br.com.quanono.fcellplus.data.model.authentication.AuthenticationResponse
import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse
import br.com.quanono.fcellplus.data.model.information.InformationResponse
import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.model.panic.PanicResponse
import br.com.quanono.fcellplus.data.model.position.PositionRequest
import br.com.quanono.fcellplus.data.model.position.PositionResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ServiceApi {

    /**
     * Authentication service
     * @param params (HashMap<String, String>)
     * @return TokenResponse
     * */
    @FormUrlEncoded
    @POST("token")
    suspend fun getToken(
        @FieldMap params: HashMap<String, String>
    ): Response<AuthenticationResponse.TokenResponse>

    /**
     * Posts form-encoded fields to fcell/gerar-uuid and returns the identifier response;
     * IdentifierServiceImpl calls it.
     */
    @FormUrlEncoded
    @POST("fcell/gerar-uuid")
    suspend fun getImeiId(
        @FieldMap params: HashMap<String, String>
    ): Response<IdentifierResponse.UUIdResponse>

    /**
     * The token string is sent exactly as given, so any scheme prefix must already be part of it;
     * imeiId is placed into the URL path.
     */
    @GET("informacao/{imeiId}")
    suspend fun getInformation(
        @Header("Authorization") token: String,
        @Path("imeiId") imeiId: String
    ): Response<InformationResponse.Informations>

    /**
     * The configured converter serializes the positions object as the request body.
     */
    @POST("posicao")
    suspend fun sendPositions(
        @Header("Authorization") token: String,
        @Body positionRequest: PositionRequest.Positions
    ): Response<PositionResponse.PositionsData>

    @POST("panico/agendar")
    suspend fun setSchedulePanic(
        @Header("Authorization") token: String,
        @Body schedulePanic: PanicRequest.SchedulePanic
    ): Response<PanicResponse.Schedule>

    /**
     * idTracked is an Int written into the URL path.
     */
    @GET("panico/tempo-restante/{idTracked}")
    suspend fun getPanicTimeRemaining(
        @Header("Authorization") token: String,
        @Path("idTracked") idTracked: Int
    ): Response<PanicResponse.Remaining>

    /**
     * The body is left unparsed as a ResponseBody, so only the status and raw content are
     * available.
     */
    @DELETE("panico/cancelar-agendamento/{idSchedulePanic}")
    suspend fun cancelPanicSchedule(
        @Header("Authorization") token: String,
        @Path("idSchedulePanic") idSchedulePanic: Int,
    ): Response<ResponseBody>
}
