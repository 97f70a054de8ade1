/*
 * Closed set of channel actions, some carrying a channel or a new TimelineOrder as payload;
 * sealing lets a `when` over them be exhaustive.
 */
package unnamed

sealed class ChannelAction : EmptyMarker7 {
    object Refresh : ChannelAction()
    object Dismiss : ChannelAction()
    object Clear : ChannelAction()
    data class BlockOperation(val blockChannelCreator : Boolean) : ChannelAction()
    data class MutePress(val channel : TwitterList) : ChannelAction()
    data class Ranking(
        val channel : TwitterList,
        val newRankType : TimelineOrder
    ) : ChannelAction()
    data class ReloadTimeline(val newRankType : TimelineOrder) : ChannelAction()
}
