/*
 * Property reference to RoomState.currentlyShownActionView, an ActionType according to its getter
 * signature; get casts the receiver and returns it.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object CurrentlyShownActionViewProperty : PropertyReference1Impl(
    RoomState::class.java,
    "currentlyShownActionView",
    "getCurrentlyShownActionView()Lcom/twitter/rooms/model/helpers/ActionType;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).currentlyShownActionView
}
