/*
 * Declares two ways to get a token: a Flow of DataState for given parameters, and a suspending
 * call returning the raw, possibly null, response.
 */
package br.com.quanono.fcellplus.data.repository.authentication

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.data.model.authentication.AuthenticationResponse.TokenResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface IAuthenticationRepository {

    suspend fun getToken(params: HashMap<String, String>): Flow<DataState<TokenResponse>>

    suspend fun getTokenService(): Response<TokenResponse>?
}
