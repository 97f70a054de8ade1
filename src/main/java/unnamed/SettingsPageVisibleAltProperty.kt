/*
 * Property reference to RoomState.settingsPageVisible, matching SettingsPageVisibleProperty; get
 * returns the Boolean from the cast receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object SettingsPageVisibleAltProperty : PropertyReference1Impl(
    RoomState::class.java,
    "settingsPageVisible",
    "getSettingsPageVisible()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).settingsPageVisible
}
