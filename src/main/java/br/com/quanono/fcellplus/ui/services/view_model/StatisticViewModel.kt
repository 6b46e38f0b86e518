/*
 * Loads every cached statistic and keeps those dated no earlier than ten days before today. It
 * publishes the filtered list through a read-only LiveData, which stays empty until
 * getStatisticInBetweenTenDays is called.
 */
package br.com.quanono.fcellplus.ui.services.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fcellplus.common.DateHelper
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class StatisticViewModel @Inject constructor(
    private val cache: IStatisticCacheRepository,
    private val prefsRepository: IPreferencesRepository
) : ViewModel() {

    private val _statisticEntityData = MutableLiveData<List<StatisticEntity>>()
    val statisticEntityData: LiveData<List<StatisticEntity>>
        get() = _statisticEntityData

    /**
     * Entries with a null date are dropped. The cutoff itself is kept, so if today is day 15,
     * entries from day 5 onward pass.
     */
    fun getStatisticInBetweenTenDays() {
        viewModelScope.launch {
            val list = cache.getAllStatistic()
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val tenDaysAgo = Calendar.getInstance().apply {
                // Parsing today through the same dd-MM-yyyy pattern yields midnight, so the
                // comparison is by whole days.
                time = sdf.parse(DateHelper.getActualDateWithoutTime())!!
                // Subtracting days rolls across month boundaries, so day 3 minus ten lands in the
                // previous month.
                add(Calendar.DAY_OF_MONTH, -10)
            }.time
            // viewModelScope runs on the main thread, so value can be set directly; only the
            // entries dated within the last ten days are published.
            _statisticEntityData.value =
                list.filter { it.date?.let { date -> !sdf.parse(date)!!.before(tenDaysAgo) } == true }
        }
    }

}
