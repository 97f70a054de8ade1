/*
 * Defines a closed set of channel actions: most are stateless singletons, while follow and
 * unfollow each carry a list id.
 */
package unnamed

/**
 * Actions that can be taken on a channel.
 */
internal sealed class ChannelAction2 {
    object OpenAction : ChannelAction2()
    object RefreshAction : ChannelAction2()
    object RetryAction : ChannelAction2()
    object CloseAction : ChannelAction2()
    /**
     * Data class, so instances with equal listId compare equal.
     */
    data class FollowChannel(val listId: Long) : ChannelAction2()
    data class UnFollowChannel(val listId: Long) : ChannelAction2()
    object DismissAction : ChannelAction2()
}
