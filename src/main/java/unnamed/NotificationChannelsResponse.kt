/*
 * Pairs a notification group with a list of channel data.
 */
package unnamed

data class NotificationChannelsResponse(
    val group: NotificationGroupData,
    val channelList: List<NotificationChannelData>
)
