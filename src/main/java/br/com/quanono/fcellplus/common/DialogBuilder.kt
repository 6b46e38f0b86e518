/*
 * Builds AlertDialogs in the app's R.style.AlertDialog theme; one public method picks a private
 * factory by DialogType. Callers pass optional title, message and click listeners, but each
 * factory uses only the ones its kind needs. The dialog is created but not shown, so the caller
 * must call show(). Button labels and the two location dialogs' texts come from string resources
 * of the given context.
 */
package br.com.quanono.fcellplus.common

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.app.AlertDialog
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.DialogType.DEFAULT
import br.com.quanono.fcellplus.common.DialogType.ERROR_SERVICE
import br.com.quanono.fcellplus.common.DialogType.INFO
import br.com.quanono.fcellplus.common.DialogType.LOCATION_BACKGROUND
import br.com.quanono.fcellplus.common.DialogType.LOCATION_DISABLED

@Suppress("SameParameterValue")
class DialogBuilder(private val context: Context) {

    /**
     * Returns a created but unshown dialog. The title and message arguments matter only for
     * DEFAULT, INFO and ERROR_SERVICE. For INFO, actionNegative is ignored because that dialog has
     * one button.
     */
    fun builder(
        @NonNull type: DialogType,
        title: String? = null,
        message: String? = null,
        actionPositive: DialogInterface.OnClickListener? = null,
        actionNegative: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // The when covers every DialogType value, so adding a new value will not compile until a
        // branch is added here.
        return when (type) {
            DEFAULT -> alertDefault(title, message, actionPositive, actionNegative)
            INFO -> alertInfo(title, message, actionPositive)
            ERROR_SERVICE -> {
                alertError(title, message, actionPositive, actionNegative)
            }
            LOCATION_BACKGROUND -> {
                alertPermissionLocationBackground(actionPositive, actionNegative)
            }
            LOCATION_DISABLED -> {
                alertRequestEnableLocation(actionPositive, actionNegative)
            }
        }
    }

    /**
     * Two buttons, labelled from R.string.ok and R.string.cancelar. A null listener still shows
     * the button, which just dismisses the dialog.
     */
    private fun alertDefault(
        @Nullable title: String?,
        @Nullable message: String?,
        @Nullable actionPositive: DialogInterface.OnClickListener?,
        @Nullable actionNegative: DialogInterface.OnClickListener?
    ) = AlertDialog.Builder(context, R.style.AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(context.getString(R.string.ok), actionPositive)
        .setNegativeButton(context.getString(R.string.cancelar), actionNegative)
        .create()


    /**
     * Same layout as alertDefault, but the positive button is labelled from R.string.repetir.
     */
    private fun alertError(
        title: String?,
        message: String?,
        actionPositive: DialogInterface.OnClickListener?,
        actionNegative: DialogInterface.OnClickListener?
    ) = AlertDialog.Builder(context, R.style.AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(context.getString(R.string.repetir), actionPositive)
        .setNegativeButton(context.getString(R.string.cancelar), actionNegative)
        .create()

    /**
     * A single positive button; there is no negative button, so the dialog is closed through that
     * button or the usual cancel gestures.
     */
    private fun alertInfo(
        title: String?,
        message: String?,
        actionPositive: DialogInterface.OnClickListener?
    ) = AlertDialog.Builder(context, R.style.AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(context.getString(R.string.ok), actionPositive).create()

    /**
     * Title and message come from resources rather than arguments.
     */
    private fun alertPermissionLocationBackground(
        actionPositive: DialogInterface.OnClickListener?,
        actionNegative: DialogInterface.OnClickListener?
    ): AlertDialog {
        val nameVersion = context.getString(R.string.app_name)
        // The app name is put into the message's format argument before the text is parsed as
        // HTML.
        val mensagem =
            context.getString(R.string.permissao_localizacao_backgorund_mensagem, nameVersion)

        // formatBold turns HTML tags in the message resource into styled spans, so markup in that
        // string shows as formatting, not as literal text.
        return AlertDialog.Builder(context, R.style.AlertDialog)
            .setTitle(R.string.permissao_localizacao_backgorund_titulo)
            .setMessage(mensagem.formatBold())
            .setPositiveButton(R.string.permissao_localizacao_backgorund_permitir, actionPositive)
            .setNegativeButton(R.string.permissao_localizacao_backgorund_negar, actionNegative)
            .create()
    }

    /**
     * All four texts come from the alerta_localizacao_desabilitada resources; the caller supplies
     * only the two button listeners.
     */
    private fun alertRequestEnableLocation(
        actionPositive: DialogInterface.OnClickListener?,
        actionNegative: DialogInterface.OnClickListener?
    ) = AlertDialog.Builder(context, R.style.AlertDialog)
        .setTitle(R.string.alerta_localizacao_desabilitada_titulo)
        .setMessage(R.string.alerta_localizacao_desabilitada_mensagem)
        .setPositiveButton(
            R.string.alerta_localizacao_desabilitada_btn_configuracoes,
            actionPositive
        )
        .setNegativeButton(R.string.alerta_localizacao_desabilitada_btn_cancelar, actionNegative)
        .create()
}
