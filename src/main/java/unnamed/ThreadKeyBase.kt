package unnamed

/**
 * A fleet thread's key in the fleets pager: the thread's id and its position there
 * (`FleetComposerThreadKey` keys the composer's thread as "composer_" and the thread id).
 */
abstract class ThreadKeyBase(val threadId: String, val position: Int)
