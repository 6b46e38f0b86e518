/*
 * Obtains an access token from the authentication service and stores it in preferences under
 * TOKEN, TOKEN_TYPE, TOKEN_EXPIRA and DATA_CRIACAO_TOKEN, the last being the local save time in
 * milliseconds. getToken works from caller parameters and reports its outcome as a Flow of
 * DataState. getTokenService builds its own request from fixed values and the stored NUMERO_IMEI,
 * then returns the raw response. Both write the same four keys, so whichever succeeds last defines
 * the stored token.
 */
package br.com.quanono.fcellplus.data.repository.authentication

import android.util.Log
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.data.model.authentication.AuthenticationRequest
import br.com.quanono.fcellplus.data.model.authentication.AuthenticationResponse.TokenResponse
import br.com.quanono.fcellplus.data.model.common.ErrorResponse
import br.com.quanono.fcellplus.data.remote.authentication.IAuthenticationService
import br.com.quanono.fcellplus.data.remote.commom.RemoteData
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class AuthenticationRepositoryImpl(
    private val network: IAuthenticationService,
    private val preferences: IPreferencesRepository
) : IAuthenticationRepository {

    /**
     * Emits Loading first, then at most one result. A 200 with no body emits nothing more. A
     * request that throws, such as one to an unreachable server, emits Error.
     */
    override suspend fun getToken(params: HashMap<String, String>): Flow<DataState<TokenResponse>> = flow {
        emit(DataState.Loading)

        val response = network.getToken(params)

        // Only exactly 200 counts as success here; other 2xx codes fall to the last branch and
        // become Error.
        if (response.code() == 200) {
            response.body()?.let { tokenResponse ->

                val result = TokenResponse(
                    tokenResponse.token,
                    tokenResponse.expiresIn,
                    tokenResponse.tokenType,
                    tokenResponse.scope,
                    response.message(),
                    response.code()
                )

                val dateToken = System.currentTimeMillis()

                // The saves run before Success is emitted. If expiresIn is null, !! throws after
                // TOKEN and TOKEN_TYPE are already written, and catch turns that into Error.
                preferences.savePreferences( "TOKEN", tokenResponse.token )
                preferences.savePreferences( "TOKEN_TYPE", tokenResponse.tokenType )
                preferences.savePreferences( "TOKEN_EXPIRA", tokenResponse.expiresIn!!.toInt() )
                preferences.savePreferences( "DATA_CRIACAO_TOKEN", dateToken )

                emit(DataState.Success(result))
            }
        } else if (response.code() == 400 || response.code() == 404) {

            // runCatching turns an error body that Gson cannot read into null, which leaves
            // message null.
            val errorConverter = runCatching<ErrorResponse?> { Gson().fromJson(
                response.errorBody()?.charStream(),
                object : TypeToken<ErrorResponse>() {}.type
            ) }.getOrNull()

            val message = errorConverter?.getMessageError()

            // A 400 or 404 is emitted as Success, not Error: the token fields are null and only
            // the message and code are set. For example, a 404 yields code 404, so callers must
            // check the code.
            emit(
                DataState.Success(
                    TokenResponse(
                        null,
                        null,
                        null,
                        null,
                        message,
                        response.code()
                    )
                )
            )
        } else {
            // Any other status, such as 401 or 500, emits Error carrying the HTTP reason phrase.
            emit(DataState.Error(Exception("Error: ${response.message()}")))
        }
    }.catch { emit(DataState.Error(it)) }

    /**
     * Unlike getToken, exceptions thrown by the network call are not caught here and reach the
     * caller.
     */
    override suspend fun getTokenService(): Response<TokenResponse>? {

        val params = AuthenticationRequest.TokenRequest()
        params.params?.put("grant_type", "fcell_credentials")
        params.params?.put("client_id", "YOUR_CLIENT_ID")
        params.params?.put("client_secret", RemoteData().apiKey())
        // getPreferences is read as Any? and passed through toString(), so a null result is sent
        // as the text "null".
        params.params?.put("imei", preferences.getPreferences<Any?>("NUMERO_IMEI", DataType.IS_STRING).toString())
        params.params?.put("id_produto", "34")

        // Without request parameters nothing is sent and no error is logged
        val tokenResponse = params.params?.let { network.getToken(it) } ?: return null

        // isSuccessful accepts any 2xx status, which is wider than the exact 200 check in
        // getToken.
        if ( tokenResponse.isSuccessful ) {

            // A successful response with no body stores nothing but is still returned.
            tokenResponse.body()?.let { token ->

                val dataAtualCriacaoToken = System.currentTimeMillis()

                preferences.savePreferences( "TOKEN", token.token )
                preferences.savePreferences( "TOKEN_TYPE", token.tokenType )
                preferences.savePreferences( "TOKEN_EXPIRA", token.expiresIn!!.toInt() )
                preferences.savePreferences( "DATA_CRIACAO_TOKEN", dataAtualCriacaoToken )
            }
        } else {
            Log.e(javaClass.simpleName, "getTokenService: error service get new token")
        }

        // On failure only a log line is written; the response is still returned so the caller can
        // read its code and error body.
        return tokenResponse
    }
}
