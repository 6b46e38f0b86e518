/*
 * Callback that receives the countdown length a user picks in a dialog.
 */
package br.com.quanono.fcellplus.ui.services.listener

import br.com.quanono.fcellplus.data.model.common.TimeSchedule
import java.io.Serializable

interface IDialogRequestSchedule : Serializable {
    fun setScheduleRequest(timeSchedule: TimeSchedule)
}
