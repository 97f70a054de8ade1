package unnamed

/**
 * Wraps a call to [ScoListener.perform] on this listener.
 *
 * @see ScoListener.perform
 * @return the listener wrapped on a [Completable].
 */
internal fun ScoListener.wrapAction(): Completable {
  // perform is handed to the main-thread scheduler rather than being run directly.
  return MainThreadScheduler.scheduleOnMainThread { perform() }
}
