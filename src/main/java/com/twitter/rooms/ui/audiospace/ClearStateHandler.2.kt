/*
 * Callback that ignores the join time it receives, null or not, and applies ClearStateUpdate.
 */
package com.twitter.rooms.ui.audiospace

internal class ClearStateHandler constructor(val model: RoomAudioSpaceViewModel) : ((Long?) -> Unit) {
    fun onJoinTimeChanged(joinTime: Long?) {
        model.setState(ClearStateUpdate)
    }

    override fun invoke(p1: Long?) = onJoinTimeChanged(p1)
}
