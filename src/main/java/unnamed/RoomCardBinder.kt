/*
 * Creates a message presenter for a view from the stored card actions provider.
 */
package unnamed

import android.view.View

class RoomCardBinder(private val data: CardActionsProvider) {
    fun createCardView(view: View): MessagePresenter {
        return MessagePresenter.create(data, view)
    }
}
