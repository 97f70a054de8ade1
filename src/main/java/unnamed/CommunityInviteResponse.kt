package unnamed

/**
 * The answer to inviting a user to a community; it carries nothing that is read.
 */
class CommunityInviteResponse
