/*
 * Implements IIdentifierService by forwarding the form fields to ServiceApi.getImeiId, which posts
 * them to fcell/gerar-uuid; the Response comes back unchecked, so callers handle failures and null
 * bodies.
 */
package br.com.quanono.fcellplus.data.remote.identifier

import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi

import javax.inject.Inject

import retrofit2.Response

class IdentifierServiceImpl @Inject constructor(
    private val service: ServiceApi
) : IIdentifierService {

    override suspend fun getIdentifier(
        params: HashMap<String, String>
    ): Response<IdentifierResponse.UUIdResponse> {
        return service.getImeiId(params)
    }
}
