package unnamed

/**
 * A fetch descriptor of a user's friendships (`IncomingFriendshipsDescriptor`): its fetch type says which.
 */
abstract class FriendshipDescriptor : FetchDescriptor
