/*
 * Builds and shows rounded dialogs from string resources. The two confirmation variants pass fixed
 * title, message and button resources to one private builder. That builder routes the positive and
 * negative button clicks to the caller's callbacks. The message variant shows plain text with a
 * single button.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

class ConfirmationDialogs {

    /**
     * Creates and shows the dialog at once; both click handlers ignore the dialog and button index
     * and only run the matching callback.
     */
    private fun showDialog(
        @StringRes title: Int,
        @StringRes text: Int,
        @StringRes confirm: Int,
        @StringRes cancel: Int,
        confirmationClickListener: () -> Unit,
        cancelClickListener: () -> Unit,
        context: Context
    ) {
        RoundedDialogBuilder(context)
            .setTitleRes(title)
            .setMessageRes(text)
            .setPositiveButton(confirm) { dialog, which ->
                onConfirmClick(confirmationClickListener, dialog, which)
            }
            .setNegativeButton(cancel) { dialog, which ->
                onCancelClick(cancelClickListener, dialog, which)
            }
            .create()
            .show()
    }
    
    private fun onConfirmClick(onConfirm: () -> Unit, dialog: DialogInterface, which: Int) {
        onConfirm.invoke()
    }
    
    private fun onCancelClick(onCancelClick: () -> Unit, dialog: DialogInterface, which: Int) {
        onCancelClick()
    }

    fun showConfirmationDialog(
        confirmationClickListener: () -> Unit,
        cancelClickListener: () -> Unit,
        context: Context
    ) {
        showDialog(
            DialogStrings.confirmationTitle,
            DialogStrings.confirmationMessage,
            DialogStrings.confirmationConfirm,
            DialogStrings.confirmationCancel,
            confirmationClickListener,
            cancelClickListener,
            context
        )
    }

    /**
     * Cancel defaults to a no-op so callers may supply only the confirm action, but context then
     * has to be passed by name because it follows the defaulted parameter.
     */
    fun showSecondaryDialog(
        confirmationClickListener: () -> Unit,
        cancelClickListener: () -> Unit = {},
        context: Context
    ) {
        showDialog(
            DialogStrings.secondaryTitle,
            DialogStrings.secondaryMessage,
            DialogStrings.secondaryConfirm,
            DialogStrings.secondaryCancel,
            confirmationClickListener,
            cancelClickListener,
            context
        )
    }

    /**
     * The single positive button is given a null listener, so it has no callback of its own.
     */
    fun showMessageDialog(
        message: String,
        context: Context,
    ) {
        RoundedDialogBuilder(context)
            .setMessageText(message)
            .setPositiveButton(DialogStrings.messageDialogButton, null)
            .create()
            .show()
    }
}
