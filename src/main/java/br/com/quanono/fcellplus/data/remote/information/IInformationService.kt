/*
 * Declares one suspending call that fetches information for an imeiId with a token, returning the
 * raw Retrofit response.
 */
package br.com.quanono.fcellplus.data.remote.information

import br.com.quanono.fcellplus.data.model.information.InformationResponse
import retrofit2.Response

interface IInformationService {

    suspend fun getInformation(
        token: String,
        imeiId: String
    ): Response<InformationResponse.Informations>
}
