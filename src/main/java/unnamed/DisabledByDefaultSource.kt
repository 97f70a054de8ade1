/*
 * A LockFreeQueue of nullable PrioritizedRunnable items, built with its flag set to false.
 */
package unnamed

class DisabledByDefaultSource : LockFreeQueue<PrioritizedRunnable?>(false)
