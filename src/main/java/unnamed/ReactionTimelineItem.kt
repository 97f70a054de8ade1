package unnamed

/**
 * One item of the tweet reactions timeline.
 */
interface ReactionTimelineItem
