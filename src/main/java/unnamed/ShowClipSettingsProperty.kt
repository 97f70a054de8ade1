/*
 * Property reference to RoomState.showClipSettings; get casts its receiver to RoomState and
 * returns the flag.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object ShowClipSettingsProperty : PropertyReference1Impl(
    RoomState::class.java,
    "showClipSettings",
    "getShowClipSettings()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).showClipSettings
}
