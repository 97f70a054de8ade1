/*
 * A BehaviorValue specialized to ContentState that adds nothing of its own.
 */
package unnamed

class DefaultContentFragment : BehaviorValue<ContentState>()
