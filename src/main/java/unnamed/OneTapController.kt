/*
 * Keeps the current one-tap subtask and a weakly held presenter so the subtask can be shown again
 * on a presenter. retryPendingTask shows the subtask at once, or, while the presenter is busy,
 * sets a flag that the next attach of a different presenter consumes to retry. Detaching clears
 * the reference only for the presenter currently held.
 */
package unnamed

import java.lang.ref.WeakReference

class OneTapController {
    /**
     * Held weakly, so a collected presenter reads as null and makes retryPendingTask report an
     * error.
     */
    private var presenterRef: WeakReference<OneTapPresenter>? = null
    private var subtaskField: ItemDescriptor? = null
    private var pendingRestart = false
    val subtask: ItemDescriptor? get() = subtaskField
    val onCancel: () -> Unit = { setSubtask(null) }

    fun attachPresenter(presenter: OneTapPresenter) {
        if (presenter != presenterRef?.get()) {
            presenterRef = WeakReference(presenter)
            if (pendingRestart) {
                pendingRestart = false
                retryPendingTask()
            }
        }
    }

    fun setSubtask(subtask: ItemDescriptor?) {
        subtaskField = subtask
    }

    fun updateSubtask(subtask: ItemDescriptor) {
        subtaskField = subtask
    }

    fun retryPendingTask() {
        val presenter = presenterRef?.get()
        val subtask = subtaskField
        if (presenter == null || subtask == null) {
            ErrorReporter.report(NullPointerException("OneTapPresenter and/or OneTapSubtask are/is null"))
        } else {
            if (presenter.isBusy()) {
                pendingRestart = true
            } else {
                presenter.showSubtask(subtask, animateViewIn = false)
            }
        }
    }

    fun detachPresenter(presenter: OneTapPresenter) {
        if (presenter == presenterRef?.get()) {
            presenterRef = null
        }
    }
}
