/*
 * Data record of fetch attributes plus a list owner, tag and cursor page.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class ListMembersDescriptor(
    override val fetchType: Int,
    override val targetSessionOwner: UserIdentifier,
    val listOwner: UserIdentifier,
    val tag: Long,
    val cursorPage: Int
) : FetchAttributionData7()
