/*
 * Contract that binds a RoomCardBinder to a View, returning a ResultSource.
 */
package unnamed

import android.view.View

interface MessageBinder {
    fun bind(pendingMessage: RoomCardBinder, view: View): ResultSource
    fun canBind(): Boolean
}
