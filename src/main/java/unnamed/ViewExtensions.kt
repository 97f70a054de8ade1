/*
 * Each access looks up the view's updates source anew, then its id.
 */
package unnamed

import android.view.View

val View.viewModel: ConversationUpdatesSource
    get() = AppEnvironment.get().conversationUpdatesSource.getFor(this)

val View.viewState: EventSourceId
    get() = viewModel.eventSourceId
