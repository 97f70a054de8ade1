package unnamed

/**
 * The signed-in account's session that a live video's follow, block and their undoing act for (`FollowController`); declares no members, as no caller reads one.
 */
interface TwitterSession
