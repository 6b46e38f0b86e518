/*
 * Declares the suspending contract for storing an identifier entity and reading one back by its
 * Long id.
 */
package br.com.quanono.fcellplus.data.local.database.source.identifier

import br.com.quanono.fcellplus.data.local.database.entity.IdentifierEntity

interface IIdentifierCacheSource {

    suspend fun insertIdentifier(identifierEntity: IdentifierEntity): Long

    suspend fun getIdentifier(id: Long): IdentifierEntity
}
