/*
 * Property reference to RoomState.currentlyShownSettingView; get returns the SettingsType value of
 * the receiver cast to RoomState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object CurrentSettingViewProperty : PropertyReference1Impl(
    RoomState::class.java,
    "currentlyShownSettingView",
    "getCurrentlyShownSettingView()Lcom/twitter/rooms/model/helpers/SettingsType;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).currentlyShownSettingView
}
