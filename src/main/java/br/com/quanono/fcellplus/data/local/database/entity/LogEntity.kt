/*
 * Room row holding a status text and its date text under an id the caller sets; the dates are
 * plain text, so SQL ordering on them follows string order.
 */
package br.com.quanono.fcellplus.data.local.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log")
data class LogEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @NonNull
    @ColumnInfo(name = "status")
    var status: String? = null,
    @NonNull
    @ColumnInfo(name = "date")
    var date: String? = null
)
