/*
 * Callbacks for sending a scheduled panic now or cancelling it.
 */
package br.com.quanono.fcellplus.ui.services.listener

import java.io.Serializable

interface IDialogTimeRemaining : Serializable {
    fun sendPanicNow()
    fun cancelSchedulePanic(idScheduleRequested: Int)
}
