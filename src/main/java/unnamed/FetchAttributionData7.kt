package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A fetch descriptor made for one signed-in user (`ListMembersDescriptor`): the fetch type and the
 * session owner whose request it is.
 */
abstract class FetchAttributionData7 : FetchDescriptor {
    abstract val targetSessionOwner: UserIdentifier
}
