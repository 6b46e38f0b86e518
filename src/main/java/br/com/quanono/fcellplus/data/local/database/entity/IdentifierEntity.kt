/*
 * Room row linking an identifier string and its date text to an id the caller sets, since the key
 * is not generated.
 */
package br.com.quanono.fcellplus.data.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "identifier")
data class IdentifierEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "identifier")
    var identifier: String? = null,
    @ColumnInfo(name = "date")
    var date: String? = null
)
