/*
 * View state holding paged members, their membership type, an optional removal id and a bottom
 * cursor.
 */
package unnamed

data class CommunitiesMembersSliceViewState(
    val members: ReadOnlyPagedList<MemberItem> = EmptyStateFactory.empty(),
    val memberType: MembershipType,
    val removeMemberId: Long? = null,
    val bottomCursor: String? = null
) : ViewState
