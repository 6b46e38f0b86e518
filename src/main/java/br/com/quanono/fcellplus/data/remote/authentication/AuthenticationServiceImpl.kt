/*
 * Implements IAuthenticationService by handing the form fields straight to ServiceApi.getToken,
 * which posts them form-encoded to the token endpoint; the injected ServiceApi does all the
 * network work.
 */
package br.com.quanono.fcellplus.data.remote.authentication

import br.com.quanono.fcellplus.data.model.authentication.AuthenticationResponse
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi

import javax.inject.Inject

import retrofit2.Response

class AuthenticationServiceImpl @Inject constructor(
    private val service: ServiceApi
) : IAuthenticationService {

    override suspend fun getToken(
        params: HashMap<String, String>
    ): Response<AuthenticationResponse.TokenResponse> {
        // The Retrofit Response comes back unchecked, so callers must test isSuccessful and cope
        // with a null body.
        return service.getToken(params)
    }
}
