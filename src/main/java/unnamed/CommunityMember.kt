package unnamed

/** A community's member (role, actions, user), under the name that the member lists give it. */
typealias CommunityMember = CommunityUser
