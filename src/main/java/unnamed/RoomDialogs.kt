/*
 * Shows three room confirmation dialogs. Each reports a positive choice by emitting Unit on a
 * PublishSubject supplied by the caller, and negative choices and cancels emit nothing. The replay
 * dialog is a fragment shown through a FragmentManager; the other two are alert dialogs built from
 * a Context.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import io.reactivex.subjects.PublishSubject

object RoomDialogs {
    /**
     * The builder's result is cast to PromptDialogFragment, so this throws ClassCastException if
     * createDialog returns another type.
     */
    fun showReplayRequestDialog(fragmentManager: FragmentManager, confirmSubject: PublishSubject<Unit>, roomsScribeReporter: RoomsScribeReporter) {
        (DialogBuilder.Builder(7).setTitle(RoomStrings.room_replay_request_title).setMessage(RoomStrings.room_replay_request_message).setNegativeButton(CommonStrings.cancel).setPositiveButton(RoomStrings.room_replay_request_positive).createDialog() as PromptDialogFragment).apply {
            setOnDialogDoneListener { _, _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Only the positive button is reported, and the report is made before the
                        // subject emits.
                        roomsScribeReporter.reportReplayRequestPositiveClick()
                        confirmSubject.onNext(Unit)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {}
                }
            }
        }.show(fragmentManager)
    }

    fun showConfirmationDialog(context: Context, confirmationSubject: PublishSubject<Unit>, alternate: Boolean) {
        // alternate switches the title and the message to their alternate strings together, never
        // just one of them.
        val nudgeStringId = if (alternate) RoomStrings.confirmation_title_alternate else RoomStrings.confirmation_title
        val nudgeDescriptionStringId = if (alternate) RoomStrings.confirmation_message_alternate else RoomStrings.confirmation_message
        AlertBuilder(context)
                .setTitle(nudgeStringId)
                .setMessage(nudgeDescriptionStringId)
                .setNegativeButton(CommonStrings.dismiss) { dialogInterface: DialogInterface, i: Int -> }
                .setPositiveButton(RoomStrings.confirmation_confirm) { dialogInterface: DialogInterface, i: Int -> confirmationSubject.onNext(Unit) }
                .create()
                .show()
    }

    /**
     * The username is formatted into the message resource. The empty cancel listener means that
     * closing the dialog with back or an outside touch emits nothing.
     */
    fun showUsernameDialog(context: Context, username: String, confirmSubject: PublishSubject<Unit>) {
        AlertBuilder(context)
                .setTitle(RoomStrings.username_dialog_title)
                .setMessage(context.getString(RoomStrings.username_dialog_message, username))
                .setPositiveButton(RoomStrings.username_dialog_confirm) { dialogInterface: DialogInterface, i: Int -> confirmSubject.onNext(Unit) }
                .setNegativeButton(CommonStrings.cancel) { dialogInterface: DialogInterface, i: Int -> }
                .setOnCancelListener { dialogInterface: DialogInterface -> }
                .show()
    }
}
