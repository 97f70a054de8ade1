package unnamed

/**
 * A change of the user's reminder for a space: the space and whether the user is now subscribed.
 */
data class RoomRsvp(val roomId: String, val isSubscribed: Boolean)
