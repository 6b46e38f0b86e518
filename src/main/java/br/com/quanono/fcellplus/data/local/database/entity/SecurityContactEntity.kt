/*
 * Room row for one named contact holding a set of phone numbers; Room can store that set column
 * only through a type converter, since it is not a basic SQLite type.
 */
package br.com.quanono.fcellplus.data.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.quanono.fcellplus.data.model.common.PhoneNumber

@Entity(tableName = "security_contact")
data class SecurityContactEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id: Long? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "number")
    var number: Set<PhoneNumber>? = null
)
