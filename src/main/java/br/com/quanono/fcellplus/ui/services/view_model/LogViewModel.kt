package br.com.quanono.fcellplus.ui.services.view_model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fcellplus.common.forExtensionWithTime
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.data.repository.log.ILogRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Método para tratar os dados para salver no Log
 */
class LogViewModel @Inject constructor(
    private val logRepository: ILogRepository,
) : ViewModel() {

    /**
     * Método representativo para salvar um log com horário
     * @param context Contexto da aplicação
     * @param status Mensagem que será salva em Log
     */
    fun saveLog(context: Context, status: String) {
        // Runs in viewModelScope, so clearing the ViewModel can cancel an insert that is still
        // pending. The time is taken when the coroutine runs.
        viewModelScope.launch {
            val date = Date().forExtensionWithTime(context)
            val logEntity = LogEntity(
                status = status, date = date
            )

            logRepository.insertLog(logEntity)
        }
    }
}
