/*
 * Shows a one-time dialog that the user cannot cancel with back or an outside tap, and reports its
 * closing as a Completable. showIfNeeded checks and records the shown flag in PreferencesWrapper,
 * builds the dialog from the subclass's createContents, and returns a subject that completes when
 * dismiss cancels the dialog.
 */
package tv.periscope.android.ui

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.view.View
import io.reactivex.subjects.CompletableSubject
import unnamed.Completable
import unnamed.CompletableSource
import unnamed.StyleRes

abstract class ModalDialog(
        private val activity: Activity,
        private val preferencesWrapper: PreferencesWrapper
) : CompletableSource {
    private var dialog: AlertDialog? = null

    override fun showIfNeeded(): Completable {
        if (preferencesWrapper.isShown) {
            return Completable.complete()
        }

        val completableSubject = CompletableSubject.create()
        // The flag is set before the dialog is built, so a second call completes at once even
        // while this dialog is still open.
        preferencesWrapper.markShown()

        dialog = AlertDialog.Builder(activity, StyleRes.ModalDialog)
                .setView(createContents())
                .setCancelable(false)
                .create()
                .also {
                    // setCancelable(false) blocks back-press and outside-tap cancels, so the
                    // cancel from dismiss is what completes the subject.
                    it.setOnCancelListener { completableSubject.onComplete() }
                    it.show()

                    val window = it.window

                    window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
                }

        return completableSubject
    }

    interface PreferencesWrapper {
        val isShown: Boolean
        fun markShown()

        companion object
    }

    protected fun dismiss() {
        dialog?.cancel()
    }

    protected abstract fun createContents(): View
}
