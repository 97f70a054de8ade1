/*
 * A singleton Provider that adds no members of its own.
 */
package unnamed

object EmptyProvider : Provider
