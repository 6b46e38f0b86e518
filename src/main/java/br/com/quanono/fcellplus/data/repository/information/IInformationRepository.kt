/*
 * Contract for fetching the information record tied to an identifier, authorized by a token,
 * delivered as a flow of DataState values.
 */
package br.com.quanono.fcellplus.data.repository.information

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.data.model.information.InformationResponse

import kotlinx.coroutines.flow.Flow

interface IInformationRepository {
    suspend fun getInformation(
        token: String,
        imeiId: String
    ): Flow<DataState<InformationResponse.Informations>>
}
