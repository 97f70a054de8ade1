package unnamed

/**
 * The answer to unfollowing a user; it carries nothing that is read.
 */
class UnfollowResponse
