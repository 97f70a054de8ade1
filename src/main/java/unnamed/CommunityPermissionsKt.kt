package unnamed

/**
 * Checks whether the viewer is a non-member and the join action is available.
 */
internal fun CommunityActions.canRequestToJoin(role: CommunityRole): Boolean =
    role == CommunityRole.NON_MEMBER && joinAction.isAvailable()

/**
 * Checks whether the viewer is required to request to join this community.
 */
internal fun CommunityActions.isJoinRequestRequired(): Boolean =
    depend.isRequestToJoinEnabled() && joinAction.hasReason(CommunityJoinAction.Reason.ViewerRequestRequired)

/**
 * Checks whether the viewer is an admin.
 */
internal fun isAdmin(role: CommunityRole): Boolean = role == CommunityRole.ADMIN

/**
 * Checks whether the viewer is a member or a moderator of this community.
 */
internal fun CommunityActions.canModerate(role: CommunityRole): Boolean {
    // A member reason on the join action counts even when the role is not MEMBER. ADMIN returns
    // false unless that reason is set.
    return role == CommunityRole.MEMBER || joinAction.hasReason(CommunityJoinAction.Reason.ViewerIsMember) ||
        role == CommunityRole.MODERATOR
}

/**
 * Checks whether the viewer's request to join this community is pending.
 */
internal fun CommunityActions.isJoinRequestPending(): Boolean =
    depend.isRequestToJoinEnabled() && joinAction.hasReason(CommunityJoinAction.Reason.ViewerRequestPending)
