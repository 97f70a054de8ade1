package unnamed

/**
 * An event that a view reports to its observers (a scroll, a change of scroll state, a user's
 * answer); each kind is a subclass.
 */
abstract class ViewEvent
