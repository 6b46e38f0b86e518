/*
 * Declares suspend operations for a stored SecurityContactEntity: a combined save-or-update, an
 * insert returning a Long, a lookup by id that may give null, an update and a delete.
 */
package br.com.quanono.fcellplus.data.repository.securitycontact

import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity

interface ISecurityContactRepository {
    suspend fun saveOrUpdateSecurityContact(securityContactEntity: SecurityContactEntity)

    suspend fun insertSecurityContact(securityContactEntity: SecurityContactEntity): Long

    suspend fun getSecurityContact(id: Long): SecurityContactEntity?

    suspend fun updateSecurityContact(securityContactEntity: SecurityContactEntity)

    suspend fun deleteSecurityContact(securityContactEntity: SecurityContactEntity)
}
