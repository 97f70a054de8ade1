/*
 * A single shared instance of AbstractDelegatingModel that declares no members of its own.
 */
package unnamed

object IdleViewState : AbstractDelegatingModel()
