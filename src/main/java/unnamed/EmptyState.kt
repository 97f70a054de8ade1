/*
 * Stateless singleton BaseState with no fields of its own.
 */
package unnamed

public object EmptyState : BaseState()
