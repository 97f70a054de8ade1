package unnamed

/**
 * One community that a community search found (`SearchResultState.Result`); declares no members,
 * as no caller reads one.
 */
interface CommunityResult
