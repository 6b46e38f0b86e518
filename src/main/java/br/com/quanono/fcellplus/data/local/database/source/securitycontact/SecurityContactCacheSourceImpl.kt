/*
 * Implements the security contact contract by passing each call straight to the injected
 * SecurityContactDao. It adds no caching, checks or defaults of its own.
 */
package br.com.quanono.fcellplus.data.local.database.source.securitycontact

import br.com.quanono.fcellplus.data.local.database.dao.SecurityContactDao
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity

import javax.inject.Inject

class SecurityContactCacheSourceImpl @Inject constructor(
    private val dao: SecurityContactDao
) : ISecurityContactCacheSource {

    /** SecurityContact **/

    override suspend fun insertSecurityContact(securityContactEntity: SecurityContactEntity): Long {
        return dao.insertSecurityContact(securityContactEntity)
    }

    /**
     * Passes the DAO's nullable result through as is. A null from the DAO reaches the caller with
     * no fallback, so every caller has to check it.
     */
    override suspend fun getSecurityContact(id: Long): SecurityContactEntity? {
        return dao.getSecurityContact(id)
    }

    override suspend fun updateSecurityContact(securityContactEntity: SecurityContactEntity) {
        dao.updateSecurityContact(securityContactEntity)
    }

    override suspend fun deleteSecurityContact(securityContactEntity: SecurityContactEntity) {
        dao.deleteSecurityContact(securityContactEntity)
    }
}
