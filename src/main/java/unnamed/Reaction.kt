package unnamed

/**
 * What the app does in answer to a feedback action, which each [FeedbackAction] carries. No caller reads a
 * member of it yet.
 */
interface Reaction
