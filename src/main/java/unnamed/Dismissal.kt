/*
 * Two dismissal kinds: a plain one with optional prompt, icon and leave action, or one tied to
 * notification info.
 */
package unnamed

sealed class Dismissal {
    data class Dismiss(
        val prompt: String?,
        val icon: Int? = null,
        val showLeaveButton: Boolean = false,
        val leaveBlock: () -> Unit = {}
    ) : Dismissal()
    data class DismissNotification(
        val info: NotificationInfo?,
        val text: String,
        val icon: Int?
    ) : Dismissal()
}
