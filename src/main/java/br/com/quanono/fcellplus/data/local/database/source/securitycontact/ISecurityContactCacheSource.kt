/*
 * Declares suspending insert, fetch, update and delete operations for security contact entities.
 */
package br.com.quanono.fcellplus.data.local.database.source.securitycontact

import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity

interface ISecurityContactCacheSource {

    suspend fun insertSecurityContact(securityContactEntity: SecurityContactEntity): Long

    /**
     * Unlike the other sources' getters, this one returns a nullable entity, so callers must
     * handle a contact that is absent.
     */
    suspend fun getSecurityContact(id: Long): SecurityContactEntity?

    suspend fun updateSecurityContact(securityContactEntity: SecurityContactEntity)

    suspend fun deleteSecurityContact(securityContactEntity: SecurityContactEntity)
}
