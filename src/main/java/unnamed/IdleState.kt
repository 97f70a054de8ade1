/*
 * Stateless singleton UserActionEvent that carries no data.
 */
package unnamed

public object IdleState : UserActionEvent()
