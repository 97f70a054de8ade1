/*
 * Chooses the broadcast share mode from whether the action came from the overflow menu.
 */
package unnamed

import unnamed.BroadcastShare.BroadcastMode
import unnamed.BroadcastShare.BroadcastMode.AT_TIMECODE
import unnamed.BroadcastShare.BroadcastMode.BROADCAST

object SeekSourceMapper {
    fun mapSource(fromOverflow: Boolean): BroadcastMode {
        // For example, true gives BROADCAST and false gives AT_TIMECODE.
        return if (fromOverflow) BROADCAST else AT_TIMECODE
    }
}
