/*
 * Stateless singleton user action event; every use shares this one instance.
 */
package unnamed

object EmptyState2 : UserActionEvent()
