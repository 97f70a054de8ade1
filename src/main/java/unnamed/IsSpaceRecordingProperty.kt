/*
 * Property reference to RoomState.isSpaceRecording; get casts its receiver to RoomState and
 * returns the flag.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object IsSpaceRecordingProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isSpaceRecording",
    "isSpaceRecording()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).isSpaceRecording
}
