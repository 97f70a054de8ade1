/*
 * Picks the localized title string for the go live button from the current go live state.
 */
package unnamed

import android.content.res.Resources

object StateTitleResolver {
    fun titleFor(res: Resources, state: GoLiveState): String =
        when (state) {
            is GoLiveState.Idle -> res.getString(GoLiveStrings.goLiveButtonTitle)
            is GoLiveState.Ready -> res.getString(GoLiveStrings.goLiveButtonTitle)
            is GoLiveState.CanGoLive -> res.getString(GoLiveStrings.goLiveButtonTitle)
            is GoLiveState.Connecting -> res.getString(GoLiveStrings.connecting)
            is GoLiveState.UndefinedError -> res.getString(BroadcastMessages.undefined)
            is GoLiveState.Broadcasting -> res.getString(BroadcastMessages.broadcast)
            is GoLiveState.BroadcastError -> res.getString(BroadcastMessages.broadcastError)
            is GoLiveState.RateTooLow -> res.getString(BroadcastMessages.rateTooLow)
            is GoLiveState.InitError -> res.getString(BroadcastMessages.initError)
            is GoLiveState.GoLiveToGroup -> res.getString(BroadcastMessages.goLiveToGroup, state.groupName)
            else -> ""
        }
}
