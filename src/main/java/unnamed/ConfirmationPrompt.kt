/*
 * Shows a one-item action sheet asking the user to confirm an action on a named entity, and passes
 * the dialog's layout and click callbacks back to the caller. showConfirmation builds the sheet
 * options, attaches a ConfirmationDialogListener to a new DialogFragmentHelper, then shows it. The
 * helper lives in a lateinit field that is set only once the first call has run.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager

class ConfirmationPrompt(
    private val context: Context,
    private val fragmentManager: FragmentManager,
) {
    private lateinit var presenter: DialogFragmentHelper

    fun showConfirmation(
        entityName: String,
        onDialogDoneListener: DialogLayoutListener,
        dialogClickHandler: DialogClickHandler? = null,
    ) {
        // Each call creates a new helper under the same fragment tag, replacing the one stored
        // before.
        presenter = DialogFragmentHelper(fragmentManager, PROMPT_CONFIRMATION)
        val builder = ShareOptions.Builder()
            .setTitle(context.getString(PromptStrings.title))
            .addItem(ActionSheetItem.Builder(
                ActionStringIds.confirmAction,
                context.getString(PromptStrings.confirmOption, entityName),
            ).setTint(ColorIds.optionTint).build())
            .setShowTopDivider(false)
            .setShowBottomDivider(false)

        presenter.setListener(ConfirmationDialogListener(onDialogDoneListener, dialogClickHandler))
        presenter.show(
            BaseArgs.Builder(1)
                .setOptions(builder.build())
                .build(),
        )
    }

    class ConfirmationDialogListener(
        private val dialogLayoutListener: DialogLayoutListener,
        private val dialogClickHandler: DialogClickHandler?,
    ) : NoOpDialogListener() {

        override fun onDialogLayoutChanged(dialog: Dialog, width: Int, height: Int) {
            dialogLayoutListener.onDialogLayoutChanged(dialog, width, height)
        }

        override fun onClick(dialog: DialogInterface, which: Int) {
            // With no handler given, because it defaults to null, clicks are ignored.
            dialogClickHandler?.onClick(dialog, which)
        }
    }

    companion object {
        private const val PROMPT_CONFIRMATION = "PROMPT_CONFIRMATION"
    }
}
