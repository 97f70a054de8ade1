/*
 * Data holder pairing a fetch type and target owner with the current owner, user ids and a tag.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class ReplyContextDescriptor(
    override val fetchType: Int,
    override val targetSessionOwner: UserIdentifier,
    val currentSessionOwner: UserIdentifier,
    val userIds: LongArray,
    val tag: Long
) : SealedMarkerBase()
