/*
 * A single shared state object, built by passing null to BaseState.
 */
package unnamed

object EmptyPlaceholder8 : BaseState(null)
