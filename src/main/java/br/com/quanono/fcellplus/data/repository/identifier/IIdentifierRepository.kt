/*
 * Contract for obtaining the device identifier from request parameters, delivered as a flow of
 * DataState values wrapping the response.
 */
package br.com.quanono.fcellplus.data.repository.identifier

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface IIdentifierRepository {
    suspend fun getIdentifier(params: HashMap<String, String>): Flow<DataState<IdentifierResponse.UUIdResponse>>
}
