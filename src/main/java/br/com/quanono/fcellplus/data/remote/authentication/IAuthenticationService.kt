/*
 * Declares the token request as a suspend call taking form fields and returning the raw Retrofit
 * Response.
 */
package br.com.quanono.fcellplus.data.remote.authentication

import br.com.quanono.fcellplus.data.model.authentication.AuthenticationResponse

import retrofit2.Response

interface IAuthenticationService {

    suspend fun getToken(params: HashMap<String, String>): Response<AuthenticationResponse.TokenResponse>

}
