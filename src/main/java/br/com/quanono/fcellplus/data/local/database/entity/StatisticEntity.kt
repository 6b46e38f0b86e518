package br.com.quanono.fcellplus.data.local.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is generated on insert, one row per day's snapshot; steps and distance are stored as text.
 */
@Entity(tableName = "statistic")
data class StatisticEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Int = 0,
        @NonNull
        @ColumnInfo(name = "date")
        var date: String?,
        @NonNull
        @ColumnInfo(name = "steps")
        var steps: String?,
        @NonNull
        @ColumnInfo(name = "distance")
        var distance: String?
)
