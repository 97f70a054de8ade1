/*
 * Sealed set of actions for creating or editing a list: privacy change, media upload, dismiss,
 * create, edit, a no-op, and a nested Outcome with Success and Failure.
 */
package unnamed

sealed class ListAction : EmptyMarker7 {
    object NoOp : ListAction()

    data class PrivacyUpdated(val privacy: Boolean) : ListAction()

    data class AddListMedia(val media: EditableImage, val listId: String) : ListAction()

    object Dismiss : ListAction()

    data class CreateList(
        val name: String,
        val description: String,
        val isListPrivate: Boolean,
    ) : ListAction()

    data class EditList(
        val name: String,
        val description: String,
        val isListPrivate: Boolean,
    ) : ListAction()

    sealed class Outcome : ListAction() {
        object Success : Outcome()
        object Failure : Outcome()
    }
}
