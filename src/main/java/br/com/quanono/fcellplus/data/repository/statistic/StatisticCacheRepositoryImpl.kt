/*
 * Keeps step statistics in two places: running counters in preferences and archived daily rows in
 * a cache source. saveStatistic turns each cumulative step reading into day and interval step
 * counts, stores the reading as the next baseline, then derives distances from those counts.
 * cleanDataStatistic zeroes the interval counters, and once the stored date is no longer today it
 * snapshots the day counters as a row through insertStatistic before zeroing them. getAllStatistic
 * returns archived rows newest first and deletes every row past the tenth.
 */
package br.com.quanono.fcellplus.data.repository.statistic

import android.util.Log
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.common.DateHelper
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.common.formatDistance
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity
import br.com.quanono.fcellplus.data.local.database.source.statistic.IStatisticCacheSource
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import kotlin.math.roundToInt

class StatisticCacheRepositoryImpl (
    private val cache: IStatisticCacheSource,
    private val prefsRepository: IPreferencesRepository
): IStatisticCacheRepository {

    /**
     * Built anew on every read from the current preference values, so it captures the day's date,
     * steps and distance at the moment insertStatistic() runs; any of the three may be null.
     */
    private val statisticEntity: StatisticEntity
            get() = StatisticEntity(
                date = prefsRepository
                    .getPreferences("DATA_ESTATISTICAS", DataType.IS_STRING) as String?,
                steps = prefsRepository
                    .getPreferences("PASSOS_DO_DIA", DataType.IS_STRING) as String?,
                distance = prefsRepository
                    .getPreferences("DISTANCIA_DO_DIA_METROS", DataType.IS_STRING) as String?)

    /**
     * True unless the source returns -1 for the insert.
     */
    override suspend fun insertStatistic(): Boolean =
        cache.insertStatistic(statisticEntity) != -1L

    override suspend fun saveStatistic(totalSteps: Float) {

        // Counting starts only once all three keys exist; otherwise the else branch sets the
        // baseline to this reading and zeroes the counters, so the first reading adds no steps.
        if (prefsRepository.getPreferences<Any?>("PASSOS_DE_INTERVALO",
                DataType.IS_STRING) != null &&
            prefsRepository.getPreferences<Any?>("PASSOS_DO_DIA",
                DataType.IS_STRING) != null &&
            prefsRepository.getPreferences<Any?>("DATA_ESTATISTICAS",
                DataType.IS_STRING) != null) {

            // Last reading stored as the baseline, or 0 when none has been saved.
            val total = prefsRepository
                .getPreferences<Any?>("TOTAL_PASSOS", DataType.IS_INT).let {
                    return@let if (it != null) it as Int else 0
                }

            // totalSteps is cumulative, so only the change is added. Example: stored 1200 and
            // totalSteps 1250.4, which rounds to 1250, give a difference of 50, so a day value of
            // "300" becomes "350". A reading below the stored one means the counter started again
            // from zero (a reboot), so the whole reading is new.
            val difference = totalSteps.roundToInt() - if (totalSteps.roundToInt() < total) 0 else total

            val totalStepsDay = (prefsRepository
                .getPreferences("PASSOS_DO_DIA", DataType.IS_STRING) as String?)?.toInt()

            val newValueTotalStepsDay = totalStepsDay?.plus(difference)

            prefsRepository.savePreferences("PASSOS_DO_DIA", newValueTotalStepsDay.toString())

            val totalStepsInterval = (prefsRepository
                .getPreferences("PASSOS_DE_INTERVALO", DataType.IS_STRING) as String?)?.toInt()

            val newValueTotalStepsInterval = totalStepsInterval?.plus(difference)

            prefsRepository
                .savePreferences("PASSOS_DE_INTERVALO", newValueTotalStepsInterval.toString())
            // Saved only after the difference is computed, so the next call measures against this
            // reading.
            prefsRepository.savePreferences("TOTAL_PASSOS", totalSteps.roundToInt())

            // Must follow the step saves, since distances are read back from the updated counters.
            saveDataDistance()
        } else {
            prefsRepository.savePreferences("TOTAL_PASSOS", totalSteps.roundToInt())
            prefsRepository.savePreferences("PASSOS_DE_INTERVALO", "0")
            prefsRepository.savePreferences("PASSOS_DO_DIA", "0")
            prefsRepository.savePreferences("DISTANCIA_DE_INTERVALO", "0")
            prefsRepository.savePreferences("DISTANCIA_DO_DIA_METROS", "0")
            prefsRepository.savePreferences("DATA_ESTATISTICAS",
                DateHelper.getActualDateWithoutTime())
        }
    }

    /**
     * Converts the stored step counts to meters at 0.6 m per step, so 350 day steps give 210.0 m,
     * and stores them through formatDistance; any exception, such as a non-numeric count, is
     * reported and not rethrown.
     */
    private fun saveDataDistance() {
        try {
            val stepsPerInterval = (prefsRepository
                .getPreferences("PASSOS_DE_INTERVALO", DataType.IS_STRING) as String?)?.toInt()

            val stepsPerDay = (prefsRepository
                .getPreferences("PASSOS_DO_DIA", DataType.IS_STRING) as String?)?.toInt()

            val distanceInMetersPerInterval = stepsPerInterval?.times(0.6)
            val distanceInMetersPerDay = stepsPerDay?.times(0.6)

            prefsRepository.savePreferences("DISTANCIA_DE_INTERVALO",
                distanceInMetersPerInterval.formatDistance())
            prefsRepository.savePreferences("DISTANCIA_DO_DIA_METROS",
                distanceInMetersPerDay.formatDistance())
        } catch (ex: Exception) {
            ErrorRuntimeHelper.captureError(javaClass.simpleName, ex)
        }
    }

    override suspend fun getAllStatistic(): List<StatisticEntity> {
        // Newest first: the rows come in insertion order
        val statisticList = cache.getAllStatistic().reversed().toMutableList()
        // Entries beyond the tenth are deleted from the cache and dropped from the list
        for (index in 0 until statisticList.size) {
            when {
                // The index range is fixed when the loop starts, so each index above 9 removes
                // exactly one row. With 13 rows, index 10 removes row 10, index 11 removes what
                // was row 12, and index 12, now past the end, falls to the next branch and removes
                // the last extra row, leaving 10.
                index > 9 && index < statisticList.size -> {
                    // The row is fetched again by id, and that fetched row is the one deleted.
                    val statistic = cache.getStatistic(statisticList[index].id.toLong())
                    cache.deleteStatistic(statistic)
                    statisticList.removeAt(index)
                }
                index > 9 -> {
                    val lastIndex = statisticList.size - 1
                    val statistic =
                        cache.getStatistic(statisticList[lastIndex].id.toLong())
                    cache.deleteStatistic(statistic)
                    statisticList.removeAt(lastIndex)
                }
            }
        }
        return statisticList.toList()
    }

    override suspend fun getStatistic(id: Long): StatisticEntity =
        cache.getStatistic(id)


    /**
     * Interval counters are zeroed on every call, but day counters are archived and zeroed only
     * when a date is stored and differs from today. If the insert fails, the day values and date
     * stay as they are, so a later call tries again. Exceptions are reported, not thrown.
     */
    override suspend fun cleanDataStatistic() {
        try {
            prefsRepository.savePreferences("PASSOS_DE_INTERVALO", "0")
            prefsRepository.savePreferences("DISTANCIA_DE_INTERVALO", "0")

            val dateStatistic = prefsRepository.getPreferences("DATA_ESTATISTICAS",
                    DataType.IS_STRING) as String?

            if (dateStatistic != null && dateStatistic != DateHelper.getActualDateWithoutTime()) {

                if (insertStatistic()) {
                    Log.d(javaClass.simpleName, "limpando estatisticas")
                    prefsRepository.savePreferences("PASSOS_DO_DIA", "0")
                    prefsRepository.savePreferences("DISTANCIA_DO_DIA_METROS", "0")
                    prefsRepository.savePreferences("DATA_ESTATISTICAS",
                        DateHelper.getActualDateWithoutTime())
                }
            }
        } catch (ex: Exception) {
            ErrorRuntimeHelper.captureError(javaClass.simpleName, ex)
        }
    }

    /**
     * This and the following methods forward to the cache source unchanged.
     */
    override suspend fun insertStatistic(statisticEntity: StatisticEntity): Long =
        cache.insertStatistic(statisticEntity)

    override suspend fun updateStatistic(statisticEntity: StatisticEntity) =
        cache.updateStatistic(statisticEntity)

    override suspend fun deleteStatistic(statisticEntity: StatisticEntity) =
        cache.deleteStatistic(statisticEntity)

    override suspend fun saveStatistic(statisticEntity: StatisticEntity): Long =
        cache.saveStatistic(statisticEntity)
}
