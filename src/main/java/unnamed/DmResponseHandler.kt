/*
 * Passes each item action's response, notifier and flags straight to the DM database writer to
 * store conversation data.
 */
package unnamed

class DmResponseHandler(private val dmDatabaseWrapper: DmDatabaseWriter)
    : ItemActionListener2 {

    override fun onAction(response: ComposedItem, notifier: UriNotifier?,
                          shouldNotify: Boolean, forceRefresh: Boolean) {
        dmDatabaseWrapper.performWriteConversationData(
                response, shouldNotify, notifier, forceRefresh = forceRefresh)
    }
}
