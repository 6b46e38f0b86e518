/*
 * Implements the information call by handing the token and imeiId unchanged to ServiceApi. The
 * Response comes back as is, so callers must read its status code and error body themselves.
 */
package br.com.quanono.fcellplus.data.remote.information

import br.com.quanono.fcellplus.data.model.information.InformationResponse
import br.com.quanono.fcellplus.data.remote.commom.ServiceApi
import javax.inject.Inject
import retrofit2.Response

class InformationServiceImpl @Inject constructor(
    private val service: ServiceApi
) : IInformationService {

    override suspend fun getInformation(
        token: String,
        imeiId: String
    ): Response<InformationResponse.Informations> {
        return service.getInformation(
            token,
            imeiId
        )
    }
}
