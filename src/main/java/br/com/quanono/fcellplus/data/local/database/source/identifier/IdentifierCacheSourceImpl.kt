/*
 * Implements the identifier contract by forwarding both calls unchanged to the injected
 * IdentifierDao. Results, the Long returned on insert and the behaviour when no row matches
 * therefore all come from that DAO.
 */
package br.com.quanono.fcellplus.data.local.database.source.identifier

import br.com.quanono.fcellplus.data.local.database.dao.IdentifierDao
import br.com.quanono.fcellplus.data.local.database.entity.IdentifierEntity

import javax.inject.Inject

class IdentifierCacheSourceImpl @Inject constructor(
    private val dao: IdentifierDao
): IIdentifierCacheSource {


    /** Identifier **/
    override suspend fun insertIdentifier(identifierEntity: IdentifierEntity): Long {
        return dao.insertIdentifier(identifierEntity)
    }

    override suspend fun getIdentifier(id: Long): IdentifierEntity {
        return dao.getIdentifier(id)
    }
}
