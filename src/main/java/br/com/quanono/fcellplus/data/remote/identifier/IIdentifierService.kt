/*
 * Declares the identifier request: form fields in, raw Retrofit Response with the identifier
 * result out.
 */
package br.com.quanono.fcellplus.data.remote.identifier

import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse

import retrofit2.Response

interface IIdentifierService {

    suspend fun getIdentifier(params: HashMap<String, String>): Response<IdentifierResponse.UUIdResponse>

}
