/*
 * Property reference to RoomState.settingsPageVisible; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object SettingsPageVisibleProperty : PropertyReference1Impl(
    RoomState::class.java,
    "settingsPageVisible",
    "getSettingsPageVisible()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).settingsPageVisible
}
