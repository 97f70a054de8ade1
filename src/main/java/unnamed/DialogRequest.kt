/*
 * Stores ConversationLabelArgs in a dialog Bundle through its typed serializer. The nested Builder
 * creates the request and has the injected fragment provider create the matching
 * ConversationLabelDialog from it.
 */
package unnamed

import android.os.Bundle

class DialogRequest(args: Bundle?) : TypedDialogArgs<ConversationLabelArgs>(args, ConversationLabelArgs.serializer()) {

    class Builder(dialogId: Int, fragmentProvider: DialogFragmentProvider) : TypedDialogArgs.Builder<ConversationLabelArgs, DialogRequest, Builder>(
        dialogId,
        ConversationLabelArgs.serializer()
    ) {
        private val labelDialogProvider: DialogFragmentProvider = fragmentProvider

        override fun createDialog(): ConversationLabelDialog {
            // build() produces a DialogRequest from the builder's bundle, and the provider turns
            // it into the dialog instance.
            return labelDialogProvider.create(build() as DialogArgs) as ConversationLabelDialog
        }

        override fun buildObject(): DialogRequest {
            return DialogRequest(bundle())
        }
    }
}
