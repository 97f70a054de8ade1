/*
 * Produces updated community member lists after user actions, role changes and member updates,
 * without changing the list passed in. Every public method goes through applyToMatchingMember. It
 * finds the first entry whose nested user id matches, hands a mutable copy together with that
 * entry and its index to a callback, and returns what the callback yields: the copy when something
 * changed, otherwise the original list. The companion's PagingStateReducer extensions call these
 * methods and pass the original paged list and the result to replaceItems. Whether contentViewArgs
 * marks this as a moderators list decides whether role edits add or remove entries.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs

class MemberPagingUpdater(private val contentViewArgs: CommunitiesMembersSliceContentViewArgs) {
    /**
     * These are extension functions, so a PagingStateReducer must be the receiver to call them.
     */
    companion object {
        fun PagingStateReducer<MemberItem>.updateMembersForUserPaging(
            members: ReadOnlyPagedList<MemberItem>,
            user: Tweet3,
            memberPagingUpdater: MemberPagingUpdater,
        ) = replaceItems(members, memberPagingUpdater.updateMembersForUser(user, members))

        fun PagingStateReducer<MemberItem>.removeUserMembersPaging(
            members: ReadOnlyPagedList<MemberItem>,
            user: Tweet3,
            memberPagingUpdater: MemberPagingUpdater,
        ) = replaceItems(
            members,
            memberPagingUpdater.markUserAsBlocked(user, members),
        )

        fun PagingStateReducer<MemberItem>.applyMemberUpdatePaging(
            memberUpdate: MemberUpdate,
            members: ReadOnlyPagedList<MemberItem>,
            memberPagingUpdater: MemberPagingUpdater,
        ) = replaceItems(
            members,
            memberPagingUpdater.applyMemberUpdate(
                memberUpdate = memberUpdate,
                members = members,
            ),
        )
    }

    /**
     * Updates the member list for the given user. "inProgress" is always marked as false
     * for the user's entry.
     */
    fun updateMembersForUser(
        user: Tweet3,
        members: List<MemberItem>,
    ) = updateMatchingMembers(user.userId, members) { member ->
        member.copy(inProgress = false)
    }

    /**
     * user is null when no entry matched or the entry was removed; updatedMemberList is the input
     * list itself when nothing matched.
     */
    data class UpdateRoleResult(
        val removeMember: Boolean,
        val user: CommunityMember?,
        val role: CommunityRole,
        val userId: Long,
        val updatedMemberList: List<MemberItem>,
    )

    /**
     * Updates the user's role in the member list and marks "inProgress" as false. When a
     * moderator is removed from the moderators list, the user's entry is removed instead.
     */
    fun updateRoleForUser(
        user: Tweet3,
        members: List<MemberItem>,
        role: CommunityRole,
        action: MemberEditModeratorAction,
    ): UpdateRoleResult {
        val removeMember = action == MemberEditModeratorAction.REMOVE_MODERATOR
        /**
         * Entries are dropped only when a moderator is removed while this list shows moderators;
         * on other lists only the role changes.
         */
        val removeModerator =
            contentViewArgs.type == MembershipType.MODERATOR && removeMember
        var updatedMember: CommunityMember? = null
        /**
         * A null from the transform removes the entry, so on a moderators list REMOVE_MODERATOR
         * deletes the user instead of changing its role.
         */
        val updatedList = updateMatchingMembers(user.userId, members) { item ->
            item.takeUnless { removeModerator }?.let {
                val updated = item.communityUser.copy(role = role)
                // Captured inside the lambda so the result can report the member with its new
                // role.
                updatedMember = updated
                item.copy(communityUser = updated, inProgress = false)
            }
        }
        return UpdateRoleResult(
            removeMember = removeMember,
            user = updatedMember,
            role = role,
            userId = user.userId,
            updatedMemberList = updatedList,
        )
    }

    /**
     * Sets the "inProgress" value of the user's entry to true.
     */
    fun markUserAsBlocked(
        user: Tweet3,
        members: List<MemberItem>,
    ) = updateMatchingMembers(user.userId, members) { it.copy(inProgress = true) }

    /**
     * The transform always returns null, so the first matching entry is removed; if the user is
     * missing, the list comes back unchanged.
     */
    fun removeUserById(
        userId: Long,
        members: List<MemberItem>,
    ) = updateMatchingMembers(userId, members) { null }

    fun applyMemberUpdate(
        memberUpdate: MemberUpdate,
        members: List<MemberItem>,
    ): List<MemberItem> {
        val isModerator = contentViewArgs.type == MembershipType.MODERATOR
        val removeMember = memberUpdate.removeMember
        val user = memberUpdate.user
        val role = memberUpdate.role
        // Cases are checked in order. On a moderators list, adding a user who is not present
        // appends it at the end with inProgress false, and removing a user found at index 2
        // deletes index 2. On other lists, a remove with a match falls to the last branch and only
        // updates the role. An add with a null user and no match returns the original list.
        return members.applyToMatchingMember(userId = memberUpdate.userId) { all, item, idx ->
            when {
                !removeMember && isModerator && item == null && user != null -> {
                    all.add(MemberItem(communityUser = user, inProgress = false))
                    all
                }
                removeMember && isModerator && idx != -1 -> {
                    all.removeAt(idx)
                    all
                }
                item == null -> members
                else -> {
                    // Replaces the entry in place with the new role; inProgress keeps its existing
                    // value.
                    all[idx] = item.copy(communityUser = item.communityUser.copy(role = role))
                    all
                }
            }
        }
    }

    /**
     * Acts as a templated function for several of the operations above which do an index search
     * in the list followed by some transformation
     */
    private fun updateMatchingMembers(
        userId: Long,
        list: List<MemberItem>,
        transform: (MemberItem) -> MemberItem?,
    ) = list.applyToMatchingMember(userId) { all, item, idx ->
        when {
            // indexOfFirst gives -1 when nothing matches and getOrNull(-1) is null, so both checks
            // cover the same case and return the input untouched.
            idx == -1 || item == null -> list
            else -> {
                // A null transform result removes the entry and leaves updated null, so the next
                // line writes nothing back.
                val updated = transform(item) ?: all.removeAt(idx).let { null }
                updated?.also { all[idx] = it }
                all
            }
        }
    }

    private fun List<MemberItem>.applyToMatchingMember(
        userId: Long,
        update: (
            all: MutableList<MemberItem>,
            item: MemberItem?,
            idx: Int,
        ) -> List<MemberItem>,
    ): List<MemberItem> {
        // Entries whose nested user is null never match; only the first match is touched, so later
        // entries with the same id keep their old values.
        val idx = indexOfFirst { it.communityUser.user?.userId == userId }
        // Callbacks change only this copy, so the caller's list stays intact.
        val all = toMutableList()
        return update(all, getOrNull(idx), idx)
    }
}
