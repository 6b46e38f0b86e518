/*
 * Callbacks for the three choices of a feedback bottom sheet.
 */
package br.com.quanono.fcellplus.ui.services.listener

import java.io.Serializable

interface IBottomSheetFeedback : Serializable {
    fun leaveFeedback()
    fun replyLaterFeedback()
    fun closeFeedback()
}
