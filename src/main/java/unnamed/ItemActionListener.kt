/*
 * Callback contract for acting on an inbox item and receiving activity results.
 */
package unnamed

import android.content.Intent

interface ItemActionListener<DATA> {
    fun handleItemAction(data: DATA, inboxItem: InboxItem2, conversationId: String)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
