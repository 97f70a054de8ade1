/*
 * A stateless singleton ActionType that adds no members.
 */
package unnamed

object NoOpProvider : ActionType
