/*
 * Keeps one security contact in the cache source by forcing its id to 1. It then updates the
 * stored row if a lookup for id 1 finds one and inserts otherwise; the remaining methods pass
 * straight to the cache source.
 */
package br.com.quanono.fcellplus.data.repository.securitycontact

import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.local.database.source.securitycontact.ISecurityContactCacheSource

class SecurityContactRepositoryImpl(private val cache: ISecurityContactCacheSource) :
    ISecurityContactRepository {
    override suspend fun saveOrUpdateSecurityContact(securityContactEntity: SecurityContactEntity) {
        // A single security contact is kept, always stored under id 1
        securityContactEntity.id = 1L

        // A null result here is what sends the contact to insert instead of update.
        val savedContact = getSecurityContact(1L)

        if (savedContact != null) {

            if (securityContactEntity.id != savedContact.id) return

            updateSecurityContact(securityContactEntity)
        } else {

            insertSecurityContact(securityContactEntity)
        }
    }

    /**
     * Returns the Long given by the cache source unchanged.
     */
    override suspend fun insertSecurityContact(securityContactEntity: SecurityContactEntity): Long =
        cache.insertSecurityContact(securityContactEntity)

    override suspend fun getSecurityContact(id: Long): SecurityContactEntity? =
        cache.getSecurityContact(id)

    override suspend fun updateSecurityContact(securityContactEntity: SecurityContactEntity) {
        cache.updateSecurityContact(securityContactEntity)
    }

    override suspend fun deleteSecurityContact(securityContactEntity: SecurityContactEntity) {
        cache.deleteSecurityContact(securityContactEntity)
    }
}
