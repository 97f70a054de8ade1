package unnamed

/**
 * Which page of a list's suggested members a request fetches: the first, or the older ones after it.
 */
sealed class MembersRequestType {
    object Initial : MembersRequestType()

    object Older : MembersRequestType()
}
