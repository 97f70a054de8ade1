/*
 * Sealed hierarchy of dialog prompts, dialog actions and folder screen states, so a when over any
 * branch can be checked for exhaustiveness.
 */
package unnamed

sealed class DialogState {

    sealed class DialogPrompt : DialogState() {

        object DefaultPrompt : DialogPrompt()

        object DismissedPrompt : DialogPrompt()

        data class EmptyPrompt(val title: Int, val message: Int, val icon: Int = -1) :
            DialogPrompt()
    }

    sealed class DialogAction : DialogState() {
        object ConfirmAction : DialogAction()
        object CancelAction : DialogAction()
        object DismissAction : DialogAction()
    }

    sealed class FolderState : DialogState() {
        /**
         * Every FolderState carries a mutable prompt that starts at DefaultPrompt; on the Idle and
         * NoSelection singletons, that value is shared by every user.
         */
        open var state: DialogPrompt = DialogPrompt.DefaultPrompt

        class Loading : FolderState()
        object Idle : FolderState()
        sealed class Selection : FolderState() {
            object NoSelection : Selection()
        }

        /**
         * Only Timeline and NewFolder implement this marker.
         */
        interface FolderEvent

        data class Timeline(val folderId: String) : FolderState(), FolderEvent
        data class EditFolder(val folderId: String) : FolderState()
        class NewFolder : FolderState(), FolderEvent
    }
}
